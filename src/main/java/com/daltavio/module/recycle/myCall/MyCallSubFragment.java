/*
 * Shows one tab's list of calls, of the type passed to newInstance, with pull-to-refresh,
 * automatic load-more and a TipLayout for loading, empty and error states. Each request shows the
 * loading dialog first and sends the current user id, the type and the page; MyCallPresenter
 * answers through showList, onSuccess or onFailure. page is the shared cursor: refresh and reload
 * set it to 1, load-more raises it, and showList uses it to choose between replacing and appending
 * rows. Row buttons call cancelRecovery or confirmRecovery, which store the row position that
 * onSuccess later removes.
 */
package com.daltavio.module.recycle.myCall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyCallEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCallSubFragment extends MVPFragment implements MyCallView {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    XRefreshView mRefLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    private MyCallAdapter adapter;
    /**
     * Number of the last page requested; 1 means the first page.
     */
    private int page = 1;
    private int type;
    /**
     * Row position of the latest cancel or confirm request, read by onSuccess to remove that row.
     */
    private int itemPosition;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The type is kept in the fragment arguments and read back in initView.
     */
    public static MyCallSubFragment newInstance(int type){
        MyCallSubFragment fragment = new MyCallSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected MyCallPresenter newPresenter() {
        return new MyCallPresenter(this);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyCallAdapter(context, this);
        mRecyclerView.setAdapter(adapter);
        mRefLayout.setMoveForHorizontal(true);

        //设置是否自动加载更多(true  则表示滑到底自动加载更多, false 需手动点击加载)
        mRefLayout.setAutoLoadMore(true);
        //设置是否可以下拉刷新
        mRefLayout.setPullRefreshEnable(true);
        //设置是否可以上拉加载
        mRefLayout.setPullLoadEnable(true);

        // A missing type argument falls back to 0, the first tab's value.
        type = getArguments().getInt("type",0);
        prepareRequest();
        mTipLayout.showLoading();
        ((MyCallPresenter)presenter).requestList(MyApplication.getInstance().getCurrentUserId(),type,page);
    }

    @Override
    protected void initListener() {
        mRefLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over from page 1, so showList replaces the rows instead of
                // appending.
                page = 1;
                prepareRequest();
                ((MyCallPresenter)presenter).requestList(MyApplication.getInstance().getCurrentUserId(),type,page);
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            @Override
            public void onHeaderMove(double moveFractionX, int deltaX) {}

            @Override
            public void onRefresh(boolean success) {}

            @Override
            public void onLoadMore(boolean success) {
                // Load-more asks for the next page; e.g. after page 2 it requests page 3, and
                // showList appends the rows.
                page ++;
                prepareRequest();
                ((MyCallPresenter)presenter).requestList(MyApplication.getInstance().getCurrentUserId(),type,page);
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }
        });
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                page = 1;
                prepareRequest();
                ((MyCallPresenter)presenter).requestList(MyApplication.getInstance().getCurrentUserId(),type,page);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_call_sub;
    }

    @Override
    public void showList(List<MyCallEntity> list) {
        mTipLayout.showContent();
        // Loading more stays on only when a full page of 20 items arrives; a shorter page is the
        // last one.
        if (list.size() >= 20) {
            mRefLayout.setPullLoadEnable(true);
        } else {
            mRefLayout.setPullLoadEnable(false);
        }
        finishRefresh();
        // Each entity is wrapped in a BaseEntity because the adapter and MyCallHolder work on
        // BaseEntity and unwrap it with getData.
        List<BaseEntity> baseEntities = new ArrayList<>();
        for (MyCallEntity entity:list){
            baseEntities.add(new BaseEntity(entity));
        }
        if (page == 1){
            adapter.setData(baseEntities,true);
        }else {
            adapter.setData(baseEntities,false);
        }
    }

    @Override
    public void onSuccess(String method) {
        super.onSuccess(method);
        // The keys come from MyCallPresenter. A cancel or confirm success removes the row at
        // itemPosition, and unknown keys get only the base handling.
        switch (method){
            case "get_list_success_but_empty_data":
                mTipLayout.showEmpty();
                break;
            case "cancel_recovery_success":
                adapter.removeItem(itemPosition);
                break;
            case "confirm_recovery_success":
                adapter.removeItem(itemPosition);
                break;
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // Any failure, whether of a list page, cancel or confirm, replaces the content with the
        // network error view, whose reload starts again from page 1.
        mTipLayout.showNetError();
    }

    /**
     * Shows the loading dialog for the request about to be sent; onSuccess and onFailure hide it
     * (MVPFragment), and so does finishRefresh when a page arrives.
     */
    private void prepareRequest() {
        showLoading();
    }

    /**
     * Ends the pull-to-refresh or load-more indicator and the loading dialog once a page arrived.
     */
    private void finishRefresh() {
        mRefLayout.stopRefresh();
        mRefLayout.stopLoadMore();
        hideLoading();
    }

    public void cancelRecovery(MyCallEntity callEntity, int itemPosition){
        prepareRequest();
        // Stored before the request so the success callback knows which row to drop.
        this.itemPosition = itemPosition;
        ((MyCallPresenter)presenter).requestCancel(MyApplication.getInstance().getCurrentUserId(),callEntity.getCr_id());
    }

    public void confirmRecovery(MyCallEntity callEntity,int itemPosition){
        prepareRequest();
        this.itemPosition = itemPosition;
        ((MyCallPresenter)presenter).requestConfirm(MyApplication.getInstance().getCurrentUserId(),callEntity.getCr_id());
    }
}
