/*
 * Shows one tab of the wallet history as a paged list. The tab's type comes from the fragment
 * arguments, and initData requests page 1 through the presenter. Pull-to-refresh, load-more and
 * the retry button each adjust pageNo before requesting again. Results come back through showData,
 * which switches the tip layout between empty and content, marks the end of data and hands the
 * rows to the adapter. onFailure shows the network error view instead.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.widget.ItemSpacingDecoration;
import com.daltavio.widget.TipLayout;

import java.util.List;

/**
 * 我的钱包明细列表
 */

public class WalletDetailFragment extends MVPFragment implements WalletDetailView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    XRefreshView mRefLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    private WalletDetailAdapter adapter;
    private boolean isLoading = false;
    /**
     * Page number of the next request. Refresh, retry and failure reset it to 1, and each
     * load-more raises it by one.
     */
    private int pageNo = 1;
    /**
     * Account type sent to the server as a string, for example 2 becomes "2". It is taken from the
     * tab position passed to newInstance.
     */
    private int type=0;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * 工厂方法
     */
    public static WalletDetailFragment newInstance(int type) {
      WalletDetailFragment fragment = new WalletDetailFragment();
      Bundle bundle = new Bundle();
        // initArguments reads this bundle back. A fragment created without setArguments makes
        // getArguments() return null there.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected WalletDetailPresenter newPresenter() {
        return new WalletDetailPresenter(this);
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        // A missing "type" key yields 0, the value the first tab uses.
        type= getArguments().getInt("type");
    }

    @Override
    protected void initData() {
        // Views are configured before the first request, so the response has an adapter to fill.
        initRecyclerView();
        initRefreshLayout();
        ((WalletDetailPresenter) presenter).requestData(MyApplication.getInstance().getCurrentUserId(),type+"",pageNo);
    }

    @Override
    protected void initListener() {
        setRefreshListener();
        setReloadListener();
    }

    @Override
    public void onFailure(int code, String message) {
        // Because pageNo is back to 1 and onLoadMore adds one before requesting, the next
        // load-more after a failure asks for page 2.
        pageNo = 1;
        hideLoading();
        mTipLayout.showNetError();
    }

    private void initRecyclerView() {
        //线性布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //item间距
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(2));
        adapter = new WalletDetailAdapter(context);
        mRecyclerView.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        mRefLayout.setAutoRefresh(true);
        mRefLayout.setMoveForHorizontal(true);
        mRefLayout.setAutoLoadMore(true);
        mRefLayout.setPullRefreshEnable(true);
        mRefLayout.setPullLoadEnable(true);
        // Clearing the load-complete flag lets load-more fire until showData sets it after a short
        // page.
        mRefLayout.setLoadComplete(false);
    }

    private void setRefreshListener() {
        mRefLayout.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Restarts from page 1 and re-enables load-more. Both indicators are stopped
                // straight away, before the request returns, so no spinner waits on the network.
                pageNo = 1;
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
                mRefLayout.setLoadComplete(false);
                ((WalletDetailPresenter) presenter).requestData(MyApplication.getInstance().getCurrentUserId(),type+"",pageNo);
            }

            @Override
            public void onHeaderMove(double fraction, int status) {
            }

            @Override
            public void onRefresh(boolean isVisible) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Increments before requesting, so from page 1 the first load-more asks for page
                // 2. Its rows are appended, because refresh is false for every page but 1.
                pageNo++;
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
             ((WalletDetailPresenter) presenter).requestData(MyApplication.getInstance().getCurrentUserId(),type+"",pageNo);
            }
        });
    }

    private void setReloadListener() {
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                pageNo = 1;
                // The loading view stays up until showData or onFailure hides it.
                showLoading();
                ((WalletDetailPresenter) presenter).requestData(MyApplication.getInstance().getCurrentUserId(),type+"",pageNo);
                mRefLayout.setLoadComplete(false);
            }
        });
    }

    @Override
    public void showData(boolean refresh, boolean loadComplete, boolean empty, boolean content, List<BaseEntity> entities) {
        hideLoading();
        // empty and content are both false for pages after the first, so the tip layout keeps its
        // state while rows are appended.
        if (empty) {
            mTipLayout.showEmpty();
        }

        if (content) {
            mTipLayout.showContent();
        }

        if (loadComplete) {
       mRefLayout.setLoadComplete(true);
    }

        // refresh makes the adapter replace its rows for page 1 and append them for later pages.
        adapter.addData(entities, refresh);
    }
}
