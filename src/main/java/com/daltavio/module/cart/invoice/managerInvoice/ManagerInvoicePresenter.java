/*
 * Runs the list and delete requests through the model and reports back to the view. A successful
 * load sends the generic Success message first and then showInvoices. A null list is dropped with
 * no call to the view at all. A delete reports del_invoice_success, and each failure reaches
 * view.onFailure with its code and message.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class ManagerInvoicePresenter extends BasePresenter<ManagerInvoiceView,ManagerInvoiceModel>{

    public ManagerInvoicePresenter(ManagerInvoiceView view) {
        super(view);
    }

    @Override
    protected ManagerInvoiceModel createModel() {
        return new ManagerInvoiceModel();
    }

    public void loadInvoices(String uId) {
        model.fetchInvoices(uId, new BaseObserver<List<InvoiceEntity>>(this) {
            @Override
            protected void onSuccess(List<InvoiceEntity> entities) {
                if (entities==null)return;
                view.onSuccess("Success");
                view.showInvoices(entities);
            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                view.onFailure(errCode,errMsg);
            }
        });
    }

    public void deleteInvoice(String uId, final String invoiceId) {
        model.deleteInvoice(uId, invoiceId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity o) {
                view.onSuccess("del_invoice_success");
            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                view.onFailure(errCode,errMsg);
            }
        });
    }
}
