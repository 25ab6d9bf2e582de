/*
 * Sends order requests (list, cancel, remind, confirm) through mApiService, each run on the io
 * scheduler with its reply passed to the caller's BaseObserver on the Android main thread. The
 * payment calls the presenter uses are inherited rather than declared here, so one model serves
 * both order and payment actions.
 */
package com.daltavio.module.mine.myOrder;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyOrderModelImpl extends PayModelImpl {

    /**
     * 获取订单列表.
     */
    public void getMyOrderList(String token, int state, int origin, int processing, int page, BaseObserver observer) {
        // state, origin, processing and page are forwarded unchanged, and no paging or filtering
        // is done here.
        mApiService.orderList(token, state, origin, processing, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 取消订单.
     */
    public void cancelOrder(String token, String oid, BaseObserver observer) {
        // Subscribing here starts the request at once, and the presenter only supplies the
        // observer that handles the reply.
        mApiService.cancelOrder(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 订单提醒.
     */
    public void orderRemind(String token, String oid, BaseObserver observer){
        mApiService.orderReminding(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 确认订单.
     */
    public void confirmOrder(String token, String oid, BaseObserver observer) {
        mApiService.confirmOrder(token, oid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
