/*
 * Fetches the wallet for a user id from the API. It subscribes on the io scheduler and delivers
 * the result to the caller's observer on the Android main thread.
 */
package com.daltavio.module.mine.geliWallet.main;

import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WalletModel extends BaseModel {

    protected void requestWallet(String userId, BaseObserver<WalletEntity> observer) {
        api.getWallet(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
