/*
 * Presenter that turns an order-invoice request into view updates. It asks InvoiceDetailModelImpl
 * to run the call. On success it notifies the view with "Success" and then passes on the entity.
 * On failure it forwards the code and message unchanged.
 */
package com.daltavio.module.mine.invoiceDetail;

import com.daltavio.entity.InvoiceDetailEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class InvoiceDetialPresenterImpl extends BasePresenter<InvoiceDetailView, InvoiceDetailModelImpl> {

    public InvoiceDetialPresenterImpl(InvoiceDetailView mvpView) {
        super(mvpView);
    }

    @Override
    protected InvoiceDetailModelImpl createModel() {
        return new InvoiceDetailModelImpl();
    }

    /**
     * 订单开票
     *
     * @param orderId 订单ID
     * @param userId  用户ID
     */
    public void orderInvoice(String orderId, String userId) {
        // A new observer is built for each call, so overlapping calls each report to the view on
        // their own.
        mModel.orderInvoice(orderId, userId, new BaseObserver<InvoiceDetailEntity>(this) {
            @Override
            protected void onSuccess(InvoiceDetailEntity entity) {
                mvpView.onSuccess("Success");
                mvpView.setInvoiceDetail(entity);
            }

            @Override
            protected void onError(int code, String message) {
                mvpView.onError(code, message);
            }
        });
    }
}
