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

    /**
     * Requests the invoice by email; nothing is downloaded here. The view gets only "Success" or
     * the server's error code and message.
     */
    public void sendInvoice(String order_id, String invoice_email, String invoice_type) {
        mModel.sendInvoice(order_id, invoice_email, invoice_type, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                mvpView.onSuccess("Success");
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }
}
