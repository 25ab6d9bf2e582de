/*
 * Presenter for the invoice screen. It passes the user, order and email address to its model's
 * sendInvoice call and reports the outcome to the view.
 */
package com.daltavio.module.mine.downloadInvoice;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class DownloadInvoicePresenterImpl extends BasePresenter<DownloadInvoiceView, DownloadInvoiceModelImpl> {

    public DownloadInvoicePresenterImpl(DownloadInvoiceView mvpView) {
        super(mvpView);
    }

    @Override
    protected DownloadInvoiceModelImpl createModel() {
        return new DownloadInvoiceModelImpl();
    }

    public void sendInvoice(String user_id, String order_id, String invoice_email) {
        model.sendInvoice(user_id, order_id, invoice_email, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                // A successful send shows only the fixed text "Success", because the response
                // entity carries nothing used here.
                view.onSuccess("Success");
            }

            @Override
            protected void onFailure(int code, String message) {
                // Failures forward the observer's code and message to the view's onFailure.
                view.onFailure(code, message);
            }
        });
    }
}
