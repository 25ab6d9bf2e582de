/*
 * Presenter for withdrawals. submitCash hands the token, amount and password to the model. It
 * reports success to the view as the fixed key "withdraw_success", or passes the error code and
 * message through.
 */
package com.daltavio.module.mine.geliWallet.withdraw;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class WithdrawPresenterImpl extends BasePresenter<WithdrawView, WithdrawModelImpl> {

    public WithdrawPresenterImpl(WithdrawView mvpView) {
        super(mvpView);
    }

    @Override
    protected WithdrawModelImpl createModel() {
        return new WithdrawModelImpl();
    }

    protected void submitCash(String token, String amount, String password){
        mModel.submitCash(token, amount, password, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                // The EmptyEntity carries no data and is not read.
                mvpView.onSuccess("withdraw_success");
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                mvpView.onError(errorCode, errorMessage);
            }
        });
    }
}
