package com.daltavio.module.mine.geliWallet.main;

import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WalletModel extends BaseModel {

    /**
     * Results are observed on the main thread, so the observer's callbacks can update views
     * directly.
     */
    protected void requestWallet(String userId, BaseObserver<WalletEntity> observer) {
        api.getWallet(userId)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
