/*
 * Wraps the order endpoints of the inherited api client. Each method starts a request, runs it on
 * RxJava's io scheduler and delivers the result to the given observer on the Android main thread.
 * MyOrderPresenter gets its payment requests from PayModel.
 */
package com.daltavio.module.mine.myOrder;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyOrderModel extends PayModel {
    /**
     * pageNum is passed straight through; the presenter treats 1 as the first page.
     */
    public void getOrderList(String token, int orderType, int status, int subStatus, int pageNum, BaseObserver observer) {
        api.getOrderList(token, orderType, status, subStatus, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void cancelOrder(String token, String orderId, BaseObserver observer) {
        api.cancelOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void remindOrder(String token, String orderId, BaseObserver observer) {
        api.remindOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void confirmOrder(String token, String orderId, BaseObserver observer) {
        api.confirmOrder(token, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
