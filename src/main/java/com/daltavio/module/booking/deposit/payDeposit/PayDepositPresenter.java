/*
 * Links PayDepositActivity and PayDepositModel. submitDeposit hands the amount to the model and
 * forwards the outcome to the view. A returned entity goes to showNumberDeposit, and a failure's
 * code and message go unchanged to onFailure.
 */
package com.daltavio.module.booking.deposit.payDeposit;

import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

/**
 * 支付预约金
 */

public class PayDepositPresenter extends BasePresenter<PayDepositView, PayDepositModel> {
    public PayDepositPresenter(PayDepositView view) {
        super(view);
    }

    @Override
    protected PayDepositModel createModel() {
        return new PayDepositModel();
    }

    protected void submitDeposit(String strAmount) {
        model.requestDeposit(strAmount, new BaseObserver<NumberDepositEntity>(this) {
            @Override
            protected void onSuccess(NumberDepositEntity entity) {
                view.showNumberDeposit(entity);
            }

            @Override
            protected void onFailure(int code, String message) {
                view.onFailure(code, message);
            }
        });
    }
}
