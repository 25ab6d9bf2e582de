/*
 * Sends the requests that bind or unbind the wallet's pay account through mApiService. Both
 * methods use the same threading: the request is subscribed on the RxJava io scheduler, and its
 * result or error reaches the caller's observer on the Android main thread. Nothing is stored
 * between calls.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPay;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindGeLiPayModelImpl extends BaseModel {

    /**
     * 绑定个立账号
     * @param token
     * @param account 账号
     * @param password 支付密码
     * @param observer
     */
    protected void bindGeliPay(String token, String account, String password, BaseObserver observer){
        mApiService.bindGeliPay(token, account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 解绑个立账号
     * @param token
     * @param account
     * @param password
     * @param observer
     */
    protected void removeGeliPay(String token, String account, String password, BaseObserver<EmptyEntity> observer){
        // Unlike bindGeliPay, this observer is typed to EmptyEntity, so a successful unbind
        // carries no payload.
        mApiService.removeGeliPay(token, account, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
