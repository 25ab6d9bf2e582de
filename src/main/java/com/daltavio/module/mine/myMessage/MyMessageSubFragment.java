/*
 * Shows one tab of messages as a pull-to-refresh list. newInstance stores the tab position, and
 * initData maps it to a server message type, sets up the adapter and requests page 1. Refresh and
 * reload reset page to 1, while load-more increments it. Each response comes back through the
 * presenter to showMessages, which replaces the list when page is 1 and appends otherwise. The
 * page and type fields are shared by every request path and by showMessages.
 */
package com.daltavio.module.mine.myMessage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MessageEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMessageSubFragment extends MVPFragment implements MyMessageView {
    /**
     * The page requested; the result of page 1 replaces the list, a later one is appended to it.
     */
    private int page = 1;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    XRefreshView mRefLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    private MyMessageAdapter adapter;
    /**
     * Server message type, sent as a string in every request.
     */
    private int type;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static MyMessageSubFragment newInstance(int type) {
        MyMessageSubFragment fragment = new MyMessageSubFragment();
        Bundle args = new Bundle();
        // Stores the tab position, not the server type; initData converts one into the other.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    protected MyMessagePresenter newPresenter() {
        return new MyMessagePresenter(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyMessageAdapter(context);
        mRecyclerView.setAdapter(adapter);

        mRefLayout.setMoveForHorizontal(true);
        // Load-more starts enabled; showMessages turns pull-load off once a page comes back short.
        mRefLayout.setAutoLoadMore(true);
        mRefLayout.setPullRefreshEnable(true);
        mRefLayout.setPullLoadEnable(true);

        // The field type holds the server type used by every later request; other positions leave
        // it at 0.
        int tabPosition = getArguments().getInt("type");

        // tab position -> message type sent to the server
        if (tabPosition == 0) {
            // Tab 0, logistics in the activity's title order, requests type 3.
            this.type = 3;
        } else if (tabPosition == 1) {
            // Tab 1, notification, requests type 2.
            this.type = 2;
        }

        showLoading();
        ((MyMessagePresenter) presenter).loadMessages(MyApplication.getInstance().getCurrentUserId(),
                String.valueOf(this.type), page);
    }

    @Override
    protected void initListener() {
        // The tip layout's reload resets to page 1, so its result replaces whatever the list
        // holds.
        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                page = 1;
                showLoading();
                ((MyMessagePresenter) presenter).loadMessages(MyApplication.getInstance().getCurrentUserId(),
                        String.valueOf(type), page);
            }
        });
        mRefLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                showLoading();
                ((MyMessagePresenter) presenter).loadMessages(MyApplication.getInstance().getCurrentUserId(),
                        String.valueOf(type), page);
                // The header and footer indicators stop as soon as the request is sent, not when
                // it finishes; showLoading covers the wait until showMessages hides it.
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            @Override
            public void onHeaderMove(double fraction, int moveYDistance) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advanced before the request. For example, after page 1, load-more asks for page
                // 2, and showMessages appends it because page is no longer 1.
                page++;
                showLoading();
                ((MyMessagePresenter) presenter).loadMessages(MyApplication.getInstance().getCurrentUserId(),
                        String.valueOf(type), page);
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            @Override
            public void onRefresh(boolean open) {

            }
        });
    }

    @Override
    public void showMessages(List<MessageEntity> datas) {
        hideLoading();
        // Null, as sent for a 404, or an empty list shows the empty tip and leaves the adapter
        // unchanged.
        if (datas != null && datas.size() > 0) {
            mTipLayout.showContent();
            List<BaseEntity> items = new ArrayList<BaseEntity>();
            for (MessageEntity entity : datas) {
                // Each message is wrapped so MyMessageHolder can get it back through getData.
                items.add(new BaseEntity(entity));
            }
            if (page == 1) {//是下拉刷新，则清空
                adapter.setData(items, true);
            } else {
                adapter.setData(items, false);
            }
            // A page of 20 or more may have more after it, so load-more stays on; a page of 12
            // turns it off.
            if (datas.size() >= 20) {
                mRefLayout.setPullLoadEnable(true);
            } else mRefLayout.setPullLoadEnable(false);

        } else mTipLayout.showEmpty();
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // The net-error tip offers the reload that initListener wires to a fresh page-1 request.
        mTipLayout.showNetError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_message_sub;
    }
}
