/*
 * Lists and deletes a user's invoices through the inherited mApiService. Each request runs on the
 * io scheduler, and its reply reaches the caller's BaseObserver on the Android main thread.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ManagerInvoiceModelImpl extends BaseModel {
    public void invoiceList(String id, BaseObserver observer) {
        mApiService.invoiceList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The invoice to delete is named by both the user id and invoiceId.
     */
    public void delInvoice(String id, String invoiceId, BaseObserver observer) {
        mApiService.delInvoice(id,invoiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
