/*
 * Starts the invoice list and delete requests on the io scheduler and delivers their results to
 * the given observer on the Android main thread. Because of that, the observer's callbacks can
 * update views directly. The api object comes from BaseModel.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManagerInvoiceModel extends BaseModel{
    public void fetchInvoices(String uId, BaseObserver observer) {
        api.getInvoiceList(uId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteInvoice(String uId, String invoiceId, BaseObserver observer) {
        api.deleteInvoice(uId, invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
