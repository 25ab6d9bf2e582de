/*
 * Loads the wallet and reduces it to three plain values for the view. The success and error
 * callbacks both go through setWallet, with null passed on error. As a result, a failed load shows
 * the defaults instead of reaching the view's error callback.
 */
package com.daltavio.module.mine.geliWallet.main;

import android.text.TextUtils;

import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class GeliWalletPresenterImpl extends BasePresenter<GeliWalletView, GeliWalletModelImpl> {

    public GeliWalletPresenterImpl(GeliWalletView mvpView) {
        super(mvpView);
    }

    @Override
    protected GeliWalletModelImpl createModel() {
        return new GeliWalletModelImpl();
    }

    protected void wallet(String token){
        mModel.wallet(token, new BaseObserver<WalletEntity>(this) {
            @Override
            protected void onSuccess(WalletEntity entity) {
                setWallet(entity);
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                setWallet(null);
            }
        });
    }

    /**
     * The defaults are balance "0", an empty account and not bound. Fields are read only when the
     * entity and its balance are both non-null, so a null balance keeps every default even if
     * geli_pay is set.
     */
    private void setWallet(WalletEntity entity){
        String balance = "0";
        String phone = "";
        boolean isBindGeliPay = false;
        if(entity != null) {
            if (entity.getBalance() != null) {
                isBindGeliPay = !TextUtils.isEmpty(entity.getGeli_pay());
                // An empty balance string is replaced by "0"; for example "" becomes "0", while
                // "12.50" passes through as "12.50".
                balance = entity.getBalance() != null && TextUtils.isEmpty(entity.getBalance()) ? "0" : entity.getBalance();
                phone = entity.getGeli_pay();
            }
        }
        mvpView.setWallet(isBindGeliPay, balance, phone);
    }
}
