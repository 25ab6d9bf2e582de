/*
 * Sends the order-invoice request through the inherited API service, running it on RxJava's io
 * scheduler and delivering the results to the caller's observer.
 */
package com.daltavio.module.mine.invoiceDetail;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvoiceDetailModelImpl extends BaseModel {
    /**
     * 订单开票
     *
     * @param orderId 订单ID
     * @param userId 用户ID
     *  @param baseObserver 数据观察者
     */

    public void orderInvoice(String orderId, String userId, BaseObserver baseObserver) {
        // observeOn moves the callbacks to the Android main thread, so the observer may touch
        // views.
        mApiService.orderInvoice(orderId,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
