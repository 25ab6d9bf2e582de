/*
 * Bridges InvoiceDetailView and InvoiceDetailModel. requestInvoiceDetail hands the model an
 * observer whose callbacks forward a fetched InvoiceDetailEntity, or an error code and message,
 * back to the view.
 */
package com.daltavio.module.mine.invoiceDetail;

import com.daltavio.entity.InvoiceDetailEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class InvoiceDetailPresenter extends BasePresenter {

    public InvoiceDetailPresenter(InvoiceDetailView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    /**
     * Must return an InvoiceDetailModel, because requestInvoiceDetail casts model to that type.
     */
    protected InvoiceDetailModel newModel() {
        return new InvoiceDetailModel();
    }

    /**
     * On success the view first gets the generic onSuccess call and then showInvoiceDetail;
     * failures reach only onFailure.
     */
    public void requestInvoiceDetail(String userId, String orderId) {
        ((InvoiceDetailModel) model).loadInvoiceDetail(userId, orderId, new BaseObserver<InvoiceDetailEntity>(this) {
            @Override
            protected void onSuccess(InvoiceDetailEntity response) {
                ((InvoiceDetailView) InvoiceDetailPresenter.this.view).onSuccess("Success");
                ((InvoiceDetailView) InvoiceDetailPresenter.this.view).showInvoiceDetail(response);
            }

            @Override
            protected void onFailure(int code, String errMsg) {
                ((InvoiceDetailView) InvoiceDetailPresenter.this.view).onFailure(code, errMsg);
            }
        });
    }
}
