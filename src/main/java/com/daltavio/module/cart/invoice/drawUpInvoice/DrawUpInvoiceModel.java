/*
 * Sends invoice-title create and edit requests through the api client inherited from BaseModel.
 * Each call runs the request on the RxJava io scheduler and delivers its result to the given
 * observer on the Android main thread, so the presenter's callbacks can update views directly.
 */
package com.daltavio.module.cart.invoice.drawUpInvoice;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DrawUpInvoiceModel extends BaseModel {
    public void addInvoice(String userId, String invoiceTitle, int invoiceContentType, String dutyParagraph, String typeNumber, BaseObserver observer) {
        api.addInvoice(userId, invoiceTitle, invoiceContentType, dutyParagraph, typeNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Goes to the api's editInvoice call, with the arguments in the order received.
     */
    public void modifyInvoice(String userId, String invoiceId, String invoiceTitle, int invoiceContentType, String dutyParagraph, String typeNumber, BaseObserver observer) {
        api.editInvoice(userId, invoiceId, invoiceTitle, invoiceContentType, dutyParagraph, typeNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
