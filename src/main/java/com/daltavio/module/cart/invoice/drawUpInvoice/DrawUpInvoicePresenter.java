/*
 * Turns the activity's add and modify requests into DrawUpInvoiceModel calls and reports the
 * outcome back to DrawUpInvoiceView. Each request gets its own BaseObserver. On success it sends a
 * fixed key string that the activity switches on, and on failure it passes the server's code and
 * message through unchanged.
 */
package com.daltavio.module.cart.invoice.drawUpInvoice;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class DrawUpInvoicePresenter extends BasePresenter {

    /**
     * addInvoice and modifyInvoice cast model to DrawUpInvoiceModel, so any override of
     * createDrawUpInvoiceModel must return that type or a subclass.
     */
    @Override
    protected BaseModel createModel() {
        return createDrawUpInvoiceModel();
    }

    public DrawUpInvoicePresenter(DrawUpInvoiceView v) {
        super(v);
    }

    protected DrawUpInvoiceModel createDrawUpInvoiceModel() {
        return new DrawUpInvoiceModel();
    }

    public void addInvoice(String userId, String invoiceTitle, int invoiceContentType, String dutyParagraph, String typeNumber) {
        ((DrawUpInvoiceModel) model).addInvoice(userId, invoiceTitle, invoiceContentType, dutyParagraph, typeNumber,
                new BaseObserver<EmptyEntity>(this) {
                    // The response body is empty, so only the key "add_invoice_success" reaches
                    // the view, and the activity's switch must match it exactly.
                    @Override
                    protected void onSuccess(EmptyEntity data) {
                        ((DrawUpInvoiceView) DrawUpInvoicePresenter.this.view).onSuccess("add_invoice_success");
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        ((DrawUpInvoiceView) DrawUpInvoicePresenter.this.view).onFailure(code, message);
                    }
                });
    }

    public void modifyInvoice(String userId, String invoiceId, String invoiceTitle, int invoiceContentType, String dutyParagraph, String typeNumber) {
        ((DrawUpInvoiceModel) model).modifyInvoice(userId, invoiceId, invoiceTitle, invoiceContentType, dutyParagraph, typeNumber,
                new BaseObserver<EmptyEntity>(this) {
                    // This key must match the "modify_invoice_success" case in the activity's
                    // onSuccess.
                    @Override
                    protected void onSuccess(EmptyEntity data) {
                        ((DrawUpInvoiceView) DrawUpInvoicePresenter.this.view).onSuccess("modify_invoice_success");
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        ((DrawUpInvoiceView) DrawUpInvoicePresenter.this.view).onFailure(code, message);
                    }
                });
    }
}
