package com.daltavio.module.mine.myOrderDetail;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Order detail requests. Each call subscribes the given observer to one API call, and key is the
 * first API argument. The screen passes the user id for it.
 */
public class MyOrderDetailModel extends PayModel {
    /**
     * 获取订单详情
     */
    public void getOrderDetail(String key, String orderId, BaseObserver observer) {
        // The observer receives both the result and any error. Nothing is returned to the caller.
        api.getOrderDetail(key, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 确认签收订单
     */
    public void confirmSign(String key, String orderId, BaseObserver observer) {
        api.confirmOrder(key, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String key, String orderId, BaseObserver observer) {
        api.cancelOrder(key, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提醒发货
     */
    public void remindDispatch(String key, String orderId, BaseObserver observer) {
        api.remindOrder(key, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
