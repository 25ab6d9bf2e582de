/*
 * Loads and deletes invoices for the invoice management screen by passing calls to
 * ManagerInvoiceModelImpl and answering through ManagerInvoiceView. List results go to
 * getInvoiceList, while a delete only reports the key "del_invoice_success". Errors from both go
 * to onError with their code and message.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class ManagerInvoicePresenterImpl extends BasePresenter<ManagerInvoiceView, ManagerInvoiceModelImpl> {
    public ManagerInvoicePresenterImpl(ManagerInvoiceView mvpView) {
        super(mvpView);
    }

    @Override
    protected ManagerInvoiceModelImpl createModel() {
        return new ManagerInvoiceModelImpl();
    }


    public void invoiceList(String id) {
        mModel.invoiceList(id, new BaseObserver<List<InvoiceEntity>>(this) {
            @Override
            protected void onSuccess(List<InvoiceEntity> invoices) {
                // A null list is dropped without notice: the view receives neither onSuccess nor
                // onError, so it may keep showing old data. An empty list still passes this check
                // and reaches getInvoiceList.
                if (invoices != null) {
                    mvpView.onSuccess("Success");
                    mvpView.getInvoiceList(invoices);
                }
            }

            @Override
            protected void onError(int code, String data) {
                mvpView.onError(code, data);
            }
        });
    }

    public void delInvoice(String id, String invoiceId) {
        mModel.delInvoice(id, invoiceId,new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                    mvpView.onSuccess("del_invoice_success");
            }

            @Override
            protected void onError(int code, String data) {
                mvpView.onError(code, data);
            }
        });

    }

}
