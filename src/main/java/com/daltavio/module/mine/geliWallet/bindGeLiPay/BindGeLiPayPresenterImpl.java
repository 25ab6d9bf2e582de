/*
 * Presenter for binding and unbinding the pay account. Each method hands the token, account and
 * password to the model built by createModel, then maps the outcome to the view. On success the
 * view gets a fixed message key; on failure it gets the server's error code and message unchanged.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPay;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class BindGeLiPayPresenterImpl extends BasePresenter<BindGeLiPayView, BindGeLiPayModelImpl> {

    public BindGeLiPayPresenterImpl(BindGeLiPayView mvpView) {
        super(mvpView);
    }

    @Override
    protected BindGeLiPayModelImpl createModel() {
        return new BindGeLiPayModelImpl();
    }

    protected void bindGeliPay(String token, String account, String password){
        // The returned String is not read; the view only receives the key "bind_geli_pay_success".
        mModel.bindGeliPay(token, account, password, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSuccess("bind_geli_pay_success");
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                mvpView.onError(errorCode, errorMessage);
            }
        });
    }

    protected void removeGeliPay(String token, String account, String password){
        mModel.removeGeliPay(token, account, password, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                // This key differs from the bind case, so a single onSuccess handler in the view
                // receives distinct keys for the two operations.
                mvpView.onSuccess("unbind_geli_pay_success");
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                mvpView.onError(errorCode, errorMessage);
            }
        });
    }
}
