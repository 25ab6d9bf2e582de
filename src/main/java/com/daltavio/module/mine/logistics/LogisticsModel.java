/*
 * Fetches an order's shipping data through api.getOrderShipping, runs the call on an RxJava io
 * thread and hands results to the given observer on the Android main thread, so views can be
 * updated directly.
 */
package com.daltavio.module.mine.logistics;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogisticsModel extends BaseModel {

    public void loadLogistics(String userId, String orderId, BaseObserver observer) {
        api.getOrderShipping(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
