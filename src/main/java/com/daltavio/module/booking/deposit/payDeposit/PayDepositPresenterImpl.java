/*
 * Submits a deposit amount through PayDepositModelImpl. On success it hands the server's
 * NumberDepositEntity to the view, and on failure it passes the error code and message.
 */
package com.daltavio.module.booking.deposit.payDeposit;

import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class PayDepositPresenterImpl extends BasePresenter<PayDepositView, PayDepositModelImpl> {

    public PayDepositPresenterImpl(PayDepositView view) {
        super(view);
    }

    @Override
    protected PayDepositModelImpl createModel() {
        return new PayDepositModelImpl();
    }
    /**
     * price is forwarded as a string with no parsing or range check here. The response reaches
     * setNumberDepositSuccess without a null check.
     */
    protected void setNumberDeposit(String price) {
        mModel.setNumberDeposit(price, new BaseObserver<NumberDepositEntity>(this) {
            @Override
            protected void onSuccess(NumberDepositEntity numberDepositEntity) {
                mvpView.setNumberDepositSuccess(numberDepositEntity);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}
