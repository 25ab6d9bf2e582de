/*
 * Drives the refund request for the refund view. It creates its own model and passes the view's
 * arguments straight through to it. It turns the observer's result into view callbacks: onSuccess
 * on success, or onFailure with the code and message otherwise.
 */
package com.daltavio.module.mine.applyRefund;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ApplyRefundPresenter extends BasePresenter<ApplyRefundView, ApplyRefundModel> {
    public ApplyRefundPresenter(ApplyRefundView mView) {
        super(mView);
    }

    @Override
    protected ApplyRefundModel createModel() {
        return new ApplyRefundModel();
    }

    public void submitRefund(String uid,String orderId,String typeId,String desc){
        model.submitRefund(uid, orderId, typeId,desc, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                // The response body is ignored; only success matters, and the fixed action string
                // "Success" is passed on.
                view.onSuccess("Success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Passing the server code and message on unchanged leaves the view to decide how
                // to report the failure.
                view.onFailure(code,msg);
            }
        });
    }
}
