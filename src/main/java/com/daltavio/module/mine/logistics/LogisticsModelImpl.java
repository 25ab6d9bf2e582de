/*
 * Requests an order's shipping information through the inherited API service, runs the call on
 * RxJava's io scheduler and sends the results to the supplied observer on the Android main thread.
 */
package com.daltavio.module.mine.logistics;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LogisticsModelImpl extends BaseModel {
    /**
     * 物流信息
     *
     * @param orderId  订单ID
     * @param observer 数据观察者
     * @param userId   用户ID
     */
    public void orderShipping(String orderId, String userId, BaseObserver observer) {
        mApiService.orderShipping(orderId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
