/*
 * Sends the order detail, confirm, cancel and remind requests through the api inherited from
 * PayModel. Each request runs on the IO scheduler and delivers its result on the Android main
 * thread to the observer the caller passes in.
 */
package com.daltavio.module.mine.myOrderDetail;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Order detail requests. Each call subscribes the given observer to one API call.
 */
public class MyOrderDetailModel extends PayModel {
    /**
     * 获取订单详情
     */
    public void getOrderDetail(String userId, String orderId, BaseObserver observer) {
        // Results arrive on the main thread, so the observer can update views directly, while the
        // network work stays on an IO thread.
        api.getOrderDetail(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 确认签收订单
     */
    public void confirmSign(String userId, String orderId, BaseObserver observer) {
        // Same threading as getOrderDetail; only the API call differs.
        api.confirmOrder(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String userId, String orderId, BaseObserver observer) {
        api.cancelOrder(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提醒发货
     */
    public void remindDispatch(String userId, String orderId, BaseObserver observer) {
        api.remindOrder(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
