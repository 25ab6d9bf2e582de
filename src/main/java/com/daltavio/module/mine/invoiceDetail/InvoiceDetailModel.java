/*
 * Fetches an order's invoice through api.getOrderInvoice, runs the network call on an RxJava io
 * thread and delivers results to the given observer on the Android main thread, so the observer
 * may update views directly.
 */
package com.daltavio.module.mine.invoiceDetail;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InvoiceDetailModel extends BaseModel {

    public void loadInvoiceDetail(String userId, String orderId, BaseObserver observer) {
        api.getOrderInvoice(userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
