/*
 * One page of the order list, showing one tab's orders through MyOrderAdapter with pull-to-refresh
 * and paged load-more. initData maps the tab index from the "type" argument to an orderType,
 * status and subStatus triple and loads page 1. Refresh, load-more and the reload button reuse
 * that triple with a different pageNum. MyOrderHolder calls the public cancel, remind, confirm and
 * pay methods, which start presenter requests. Their results come back through showOrders,
 * showWeChatPay, onSuccess and onFailure.
 */
package com.daltavio.module.mine.myOrder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.MyOrderEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPFragment;
import com.daltavio.utils.Logger;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.WeChatPayUtils;
import com.daltavio.widget.TipLayout;

import java.util.ArrayList;
import java.util.List;

public class MyOrderSubFragment extends MVPFragment implements MyOrderView {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ref_layout)
    XRefreshView mRefLayout;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;


    /**
     * Tab index from the arguments, except that tab 5 becomes 6. The same value is sent to
     * loadOrders and stored in every list item.
     */
    private int orderType;
    private int status;
    private int subStatus;
    /**
     * Page requested last. showOrders replaces the list when it is 1 and appends the rows
     * otherwise.
     */
    private int pageNum = 1;
    private MyOrderAdapter adapter;
    /**
     * Row to remove when a cancel or confirm succeeds. Only the most recent call's value is kept,
     * and onSuccess reads it.
     */
    private int position;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The tab index travels in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static MyOrderSubFragment newInstance(int type) {
        MyOrderSubFragment fragment = new MyOrderSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected MyOrderPresenter newPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyOrderAdapter(context,this);
        mRecyclerView.setAdapter(adapter);
        // Enables pull-down refresh and automatic load-more; horizontal moves are let through so
        // the ViewPager can still swipe.
        mRefLayout.setMoveForHorizontal(true);
        mRefLayout.setAutoLoadMore(true);
        mRefLayout.setPullRefreshEnable(true);
        mRefLayout.setPullLoadEnable(true);

        // map the tab index to the order query parameters
        orderType = getArguments().getInt("type", 0);
        // Tab 3, for example, queries status 2 with subStatus 2. Tabs 2 to 5 share status 2 and
        // differ only in subStatus. An index outside 0 to 5 leaves both values at 0.
        if (orderType == 0) {
            status = 0;
            subStatus = 0;
        } else if (orderType == 1) {
            status = 1;
            subStatus = 1;
        } else if (orderType == 2) {
            status = 2;
            subStatus = 1;
        } else if (orderType == 3) {
            status = 2;
            subStatus = 2;
        } else if (orderType == 4) {
            status = 2;
            subStatus = 3;
        } else if (orderType == 5) {
            orderType = 6;
            status = 2;
            subStatus = 4;
        }

        // Shows both the general loading state and the tip layout's loading view until the first
        // result arrives.
        showLoading();
        mTipLayout.showLoading();
        ((MyOrderPresenter) presenter).loadOrders(MyApplication.getInstance().getCurrentUserId(), orderType, status, subStatus, pageNum);

    }


    @Override
    protected void initListener() {
        mRefLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so showOrders replaces the list instead of
                // appending.
                pageNum = 1;
                showLoading();
                ((MyOrderPresenter) presenter).loadOrders(MyApplication.getInstance().getCurrentUserId(), orderType, status, subStatus, pageNum);
                // Both indicators are stopped as soon as the request is issued, not when its
                // result comes back.
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // pageNum is raised before the request, so showOrders sees a value above 1 and
                // appends the rows.
                pageNum++;
                showLoading();
                ((MyOrderPresenter) presenter).loadOrders(MyApplication.getInstance().getCurrentUserId(), orderType, status, subStatus, pageNum);
                mRefLayout.stopRefresh();
                mRefLayout.stopLoadMore();
            }

            @Override
            public void onRefresh(boolean isSilence) {

            }

            @Override
            public void onHeaderMove(double moveFraction, int direction) {

            }
        });

        mTipLayout.setOnReloadClick(new TipLayout.OnReloadListener() {
            @Override
            public void onReload() {
                // Reloading after an error also restarts from page 1.
                pageNum = 1;
                showLoading();
                ((MyOrderPresenter) presenter).loadOrders(MyApplication.getInstance().getCurrentUserId(), orderType, status, subStatus, pageNum);
            }
        });

    }


    @Override
    public void showOrders(List<MyOrderEntity> orders) {
        mTipLayout.showContent();
        List<BaseEntity> items = new ArrayList<>();
        for (MyOrderEntity order : orders) {
            // Each order is wrapped with the current orderType, so the adapter receives the tab's
            // type with every row.
            items.add(new BaseEntity(orderType, false, false, order));
        }

        if (pageNum == 1) {
            adapter.updateList(items, true);
        } else {
            adapter.updateList(items, false);
        }

        // A page with fewer than 20 rows is treated as the last one, so load-more is switched off.
        // For example, 13 rows ends paging; a full page (as after a refresh) switches it on again.
        mRefLayout.setPullLoadEnable(orders.size() >= 20);
    }

    @Override
    public void onSuccess(String type) {
        super.onSuccess(type);
        switch (type) {
            // The presenter reports outcomes as these string codes; unknown codes are ignored
            // after the base class handles them.
            case "get_list_success_but_empty_data":
                mTipLayout.showEmpty();
                break;

            case "cancel_order_success":
               // Removes the row saved by cancelOrder, since a cancelled order no longer belongs
               // in this list.
               adapter.removeItem(position);
                break;

            case "remind_order_success":
                ToastUtils.showToast(getString(R.string.remind_delivery_success));
                break;

            case "confirm_order_success":
                adapter.removeItem(position);
                break;

            // Reloads from page 1 to pick up the paid order's new state.
            case "geli_pay_success":
                pageNum = 1;
                ((MyOrderPresenter)presenter).loadOrders(MyApplication.getInstance().getCurrentUserId(), orderType, status, subStatus, pageNum);
                break;

        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        // Any failure, including a failed action on a single order, replaces the list with the
        // network error view.
        mTipLayout.showNetError();
    }


    public void cancelOrder(String orderId, int position) {
        this.position = position;
        showLoading();
        ((MyOrderPresenter) presenter).cancelOrder(MyApplication.getInstance().getCurrentUserId(), orderId);
    }

    public void remindOrder(String orderId) {
        showLoading();
        ((MyOrderPresenter) presenter).remindOrder(MyApplication.getInstance().getCurrentUserId(), orderId);
    }

    public void confirmOrder(String orderId, int position) {
        this.position = position;
        showLoading();
        ((MyOrderPresenter) presenter).confirmOrder(MyApplication.getInstance().getCurrentUserId(), orderId);
    }

    /**
     * payType is sent as a string; from MyOrderHolder it is always 2 on this path.
     */
    public void payOrder(String orderSn, int payType) {
        showLoading();
        ((MyOrderPresenter) presenter).payWithWeChat(MyApplication.getInstance().getCurrentUserId(), orderSn, payType + "");
    }

    public void payWithPassword(String orderSn, int payType, String password) {
        showLoading();
        ((MyOrderPresenter) presenter).payWithGeli(MyApplication.getInstance().getCurrentUserId(), orderSn, payType + "", password);
    }

    @Override
    public void showWeChatPay(WeChatPayEntity entity) {
        hideLoading();
        // A null entity only ends the loading state and starts no payment.
        if (entity != null) {
            WeChatPayUtils.pay(getActivity(), entity.getDatas().getAppid(),
                    entity.getDatas().getPartnerid(), entity.getDatas().getPrepayid(), entity.getDatas().getPackageX(),
                    entity.getDatas().getNoncestr(), entity.getDatas().getTimestamp(), entity.getDatas().getSign(), new WeChatPayUtils.WeChatPayCallback() {
                        @Override
                        public void onResult(boolean success, String msg) {
                            // On success the list is reloaded from page 1. On failure a toast is
                            // shown and the message is logged.
                            if (success) {
                                pageNum = 1;
                                ((MyOrderPresenter)presenter).loadOrders(MyApplication.getInstance().getCurrentUserId(), orderType, status, subStatus, pageNum);
                            } else {
                                ToastUtils.showToast(getString(R.string.wechat_pay_unsuccess));
                                Logger.logError(msg);
                            }
                        }
                    });
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order_sub;
    }


}
