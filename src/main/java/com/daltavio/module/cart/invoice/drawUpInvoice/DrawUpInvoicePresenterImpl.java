/*
 * Handles invoice creation and editing. Each method forwards the form fields to
 * DrawUpInvoiceModelImpl and, through an anonymous BaseObserver, gives the DrawUpInvoiceView
 * either a fixed success key or the error code and message. The EmptyEntity reply carries nothing
 * the presenter reads.
 */
package com.daltavio.module.cart.invoice.drawUpInvoice;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class DrawUpInvoicePresenterImpl extends BasePresenter<DrawUpInvoiceView, DrawUpInvoiceModelImpl> {
    public DrawUpInvoicePresenterImpl(DrawUpInvoiceView view) {
        super(view);
    }

    @Override
    protected DrawUpInvoiceModelImpl createModel() {
        return new DrawUpInvoiceModelImpl();
    }

    public void addInvoice(String id, String title, int type, String num, String content) {
        mModel.addInvoice(id, title, type, num, content, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                // The key "add_invoice_success" lets a shared onSuccess handler tell this result
                // apart from an edit, which reports "modify_invoice_success".
                mvpView.onSuccess("add_invoice_success");
            }

            @Override
            protected void onError(int code, String data) {
                // Errors reach the view unchanged and are not retried.
                mvpView.onError(code, data);
            }
        });
    }

    public void editInvoice(String id, String invoiceId, String title, int type, String num, String content) {
        mModel.editInvoice(id, invoiceId, title, type, num, content, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("modify_invoice_success");
            }

            @Override
            protected void onError(int code, String data) {
                mvpView.onError(code, data);

            }
        });
    }
}
