package com.daltavio.module.mine.downloadInvoice;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DownloadInvoiceModelImpl extends BaseModel {
    /**
     * Asks the server to send the order's invoice to the given email. Runs on IO, with the
     * callback on the main thread.
     */
    public void sendInvoice(String order_id, String invoice_email, String invoice_type, BaseObserver observer) {
        mApiService.sendInvoice(order_id, invoice_email, invoice_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
