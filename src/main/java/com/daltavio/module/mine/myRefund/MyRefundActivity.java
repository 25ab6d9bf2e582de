/*
 * Shows the refund list screen. initData puts a RecyclerView with a MyRefundAdapter inside an
 * XRefreshView and fills it with three placeholder BaseEntity rows. initListener then handles the
 * pull gestures. Both pull callbacks change only pageIndex and stop the refresh and load-more
 * indicators, without touching the adapter. The presenter is an EmptyPresenter bound to this
 * activity as its EmptyView.
 */
package com.daltavio.module.mine.myRefund;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.EmptyPresenter;
import com.daltavio.module.base.EmptyView;
import com.daltavio.module.base.MVPActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的退款
 */
public class MyRefundActivity extends MVPActivity implements EmptyView {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    XRefreshView mRefLayout;

    private MyRefundAdapter adapter;
    /**
     * Paging counter; it starts at 1, onRefresh() sets it back to 1 and onLoadMore(boolean) raises
     * it by one, so the first page is 1.
     */
    private int pageIndex = 1;

    @Override
    protected BasePresenter createPresenter() {
        // Delegating to the protected providePresenter lets a subclass supply another
        // EmptyPresenter without overriding createPresenter.
        return providePresenter();
    }

    protected EmptyPresenter providePresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_refund;
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.my_refund));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyRefundAdapter(context);

        mRecyclerView.setAdapter(adapter);

        // Pull-to-refresh and load-more are both switched on here, so both onRefresh() and
        // onLoadMore(boolean) below can fire.
        mRefLayout.setMoveForHorizontal(true);
        mRefLayout.setAutoLoadMore(true);
        mRefLayout.setPullRefreshEnable(true);
        mRefLayout.setPullLoadEnable(true);

        List<BaseEntity> list = new ArrayList<>();
        list.add(new BaseEntity());
        list.add(new BaseEntity());
        list.add(new BaseEntity());
        // Passing true clears the adapter first and calls notifyDataSetChanged, so the list shows
        // exactly these three rows.
        adapter.setItems(list, true);
    }

    @Override
    protected void initListener() {
        mRefLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;

                // Both indicators are stopped at once because nothing runs later that would stop
                // them.
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page only moves forward here; only onRefresh() sets it back to 1.
                pageIndex++;
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            // This override and onRefresh(boolean) have empty bodies, so header drag progress and
            // silent refreshes are ignored.
            @Override
            public void onHeaderMove(double fraction, int moveYDistance) {

            }

            @Override
            public void onRefresh(boolean isSilence) {

            }
        });
    }
}
