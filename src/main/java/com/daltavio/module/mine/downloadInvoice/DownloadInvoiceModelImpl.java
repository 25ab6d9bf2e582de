/*
 * Asks the server to email the invoice for one order to the given address. The request runs on an
 * IO thread, and the response goes to the observer on the main thread.
 */
package com.daltavio.module.mine.downloadInvoice;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DownloadInvoiceModelImpl extends BaseModel {
    public void sendInvoice(String user_id, String order_id, String invoice_email, BaseObserver observer) {
        api.sendInvoiceEmail(user_id, order_id, invoice_email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
