/*
 * Fetches wallet information for a token. The request runs on the io scheduler, and the
 * WalletEntity or error is delivered to the observer on the Android main thread.
 */
package com.daltavio.module.mine.geliWallet.main;

import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GeliWalletModelImpl extends BaseModel {

    /**
     * 钱包信息
     * @param token
     * @param observer
     */
    protected void wallet(String token, BaseObserver<WalletEntity> observer){
        mApiService.wallet(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
