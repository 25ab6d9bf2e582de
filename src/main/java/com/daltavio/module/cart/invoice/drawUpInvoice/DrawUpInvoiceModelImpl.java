/*
 * Sends create and update requests for an invoice through the inherited mApiService. Each request
 * runs on the io scheduler, and its reply goes to the given BaseObserver on the Android main
 * thread.
 */
package com.daltavio.module.cart.invoice.drawUpInvoice;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DrawUpInvoiceModelImpl extends BaseModel {
    public void addInvoice(String id, String title, int type, String num, String content, BaseObserver observer) {
        mApiService.addInvoice(id,title,type,num,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes the same arguments as addInvoice plus invoiceId, which comes second, after id.
     */
    public void editInvoice(String id, String invoiceId, String title, int type, String num, String content, BaseObserver observer) {
        mApiService.editInvoice(id, invoiceId,title,type,num,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
