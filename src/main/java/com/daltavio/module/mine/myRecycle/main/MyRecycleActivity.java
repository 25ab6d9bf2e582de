/*
 * Lists the current user's recycle orders in pages with pull-to-refresh and load-more, and lets
 * each row be deleted or opened in detail. pageNo holds the page last asked for: initView asks for
 * page 1, load-more raises it by one, and refresh, reload and any failure set it back to 1. The
 * presenter answers through showRecycleList, which replaces or extends the adapter's rows. It also
 * calls removeItem after a confirmed delete, and removeItem runs again when the detail screen
 * returns a removed position.
 */
package com.daltavio.module.mine.myRecycle.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.dialog.TipDialog;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.widget.TipLayout;

import java.util.List;

public class MyRecycleActivity extends MVPActivity implements MyRecycleView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    XRefreshView mRefLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    private MyRecycleAdapter adapter;
    /**
     * Starts at 1 because the presenter treats page 1 as a refresh that replaces all rows.
     */
    private int pageNo = 1;

    @Override
    protected BasePresenter createPresenter() {
        return newRecyclePresenter();
    }

    protected MyRecyclePresenter newRecyclePresenter() {
        return new MyRecyclePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_recycle;
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.my_recycle));
        setupRecyclerView();
        setupRefreshLayout();
        loadPage(pageNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Delete taps open a confirm dialog; only onConfirm calls the presenter, with the row's
        // order id as a string and its position, and onCancel does nothing.
        adapter = new MyRecycleAdapter(context, new MyRecycleHolder.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(final MyRecycleEntity entity, final int position) {
                TipDialog dialog = new TipDialog(context, getString(R.string.confirm_delete), getString(R.string.cancel), getString(R.string.confirm));
                dialog.setListener(new TipDialog.TipDialogListener() {
                    @Override
                    public void onConfirm() {
                        ((MyRecyclePresenter) presenter).deleteRecycle(MyApplication.getInstance().getCurrentUserId(), "" + entity.getOrder_id(), position);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void setupRefreshLayout() {
        // setLoadComplete(false) keeps load-more active until showRecycleList sees a short or
        // empty page and sets it to true.
        mRefLayout.setMoveForHorizontal(true);
        mRefLayout.setAutoLoadMore(true);
        mRefLayout.setPullRefreshEnable(true);
        mRefLayout.setPullLoadEnable(true);
        mRefLayout.setLoadComplete(false);
    }

    @Override
    protected void initListener() {
        setupRefreshListener();
        setupReloadClick();
    }

    @Override
    public void onFailure(int code, String msg) {
        // Also reached when a delete fails, so any failure resets paging and shows the network
        // error state.
        pageNo = 1;
        hideLoading();
        mTipLayout.showNetError();
    }

    private void setupReloadClick() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // Reload starts again from page 1 and re-enables load-more, which an earlier last
                // page may have closed.
                pageNo = 1;
                loadPage(1);
                mRefLayout.setLoadComplete(false);
            }
        });
    }

    private void setupRefreshListener() {
        mRefLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // The pull indicators are stopped at once; progress is shown by showLoading inside
                // loadPage.
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
                mRefLayout.setLoadComplete(false);
                loadPage(pageNo);
            }

            @Override
            public void onHeaderMove(double v, int i) {

            }

            @Override
            public void onLoadMore(boolean b) {
                // Raises pageNo before the request; if the request fails, onFailure sets it back
                // to 1.
                pageNo ++;
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
                loadPage(pageNo);
            }

            @Override
            public void onRefresh(boolean b) {

            }
        });
    }

    /**
     * Sends the current user id and page number; the reply comes back through showRecycleList or
     * onFailure.
     */
    private void loadPage(int page) {
        showLoading();
        ((MyRecyclePresenter) presenter).loadRecycleList(MyApplication.getInstance().getCurrentUserId(), page);
    }

    @Override
    public void showRecycleList(List<BaseEntity> list, boolean isLastPage, boolean isRefresh) {
        // A null or empty first page shows the empty state; an empty later page only closes
        // load-more, and the rows already shown stay.
        if (list != null && list.size() > 0) {
            mTipLayout.showContent();
            // The presenter marks a page as last when it holds fewer than 10 rows, so a page of 7
            // rows shuts load-more here.
            if (isLastPage) {
                mRefLayout.setLoadComplete(true);
            }
            adapter.updateItems(list,isRefresh);
        } else if (isRefresh) {
            mTipLayout.showEmpty();
        } else {
            mRefLayout.setLoadComplete(true);
        }
    }

    @Override
    public void removeItem(int position) {
        adapter.removeItem(position);
        // Deleting the only remaining row switches to the empty state.
        if (adapter.getItemCount() == 0) {
            mTipLayout.showEmpty();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code the holder uses to open the detail screen; a missing
        // RemovedPositionKey gives -1 and removes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            int position = data.getIntExtra("RemovedPositionKey", -1);
            if (position >= 0) {
                removeItem(position);
            }
        }
    }
}
