/*
 * Wraps four order API calls so each runs its network request on the RxJava io scheduler and hands
 * the result to the given observer on the Android main thread. Because it extends PayModelImpl,
 * one model object gives the presenter both these order calls and the inherited payment calls.
 */
package com.daltavio.module.mine.myOrderDetail;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyOrderDetailModelImpl extends PayModelImpl {

    public void orderDetail(String uid, String order_id, BaseObserver observer) {
        // The observer is a raw BaseObserver, so the response type it expects is set only by the
        // caller's observer.
        mApiService.orderDetail(uid, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void confirmOrder(String uid, String order_id, BaseObserver observer) {
        mApiService.confirmOrder(uid, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void cancelOrder(String uid, String order_id, BaseObserver observer) {
        mApiService.cancelOrder(uid, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void orderRemind(String uid, String order_id, BaseObserver observer) {
        mApiService.orderReminding(uid, order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
