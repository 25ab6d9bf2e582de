package com.daltavio.module.mine.geliWallet.main;

import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class GeliWalletPresenter extends BasePresenter {

    public GeliWalletPresenter(WalletView view) {
        super(view);
    }

    @Override
    protected WalletModel createModel() {
        return new WalletModel();
    }

    /**
     * On success the wallet goes to the view through deliverWallet. A failure reaches the view's
     * onFailure, which hides the loading and shows the message.
     */
    protected void loadWallet(String userId) {
        ((WalletModel) model).requestWallet(userId, new BaseObserver<WalletEntity>(this) {
            @Override
            protected void onSuccess(WalletEntity wallet) {
                deliverWallet(wallet);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((WalletView) view).onFailure(code, msg);
            }
        });
    }

    /**
     * This cast holds because the constructor accepts only a WalletView.
     */
    private void deliverWallet(WalletEntity wallet) {
        ((WalletView) view).showWallet(wallet);
    }

}
