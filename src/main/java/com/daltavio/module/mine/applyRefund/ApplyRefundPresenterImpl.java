/*
 * Presenter for the refund screen. It forwards the four refund fields to its model and turns the
 * observer callbacks into view calls.
 */
package com.daltavio.module.mine.applyRefund;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ApplyRefundPresenterImpl extends BasePresenter<ApplyRefundView, ApplyRefundModelImpl> {

    public ApplyRefundPresenterImpl(ApplyRefundView mvpView) {
        super(mvpView);
    }

    @Override
    protected ApplyRefundModelImpl createModel() {
        return new ApplyRefundModelImpl();
    }

    /**
     * Any successful response becomes the fixed message "Success" on the view, and the empty
     * entity is ignored. Errors pass their code and message through unchanged.
     */
    public void refund(String user_id, String order_id, String type_id, String desc) {
        mModel.refund(user_id, order_id, type_id, desc, new BaseObserver<EmptyEntity>(this) {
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
