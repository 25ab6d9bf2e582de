/*
 * Network layer for the payment-account screen. Both calls go through the api inherited from
 * BaseModel. Each runs on the IO scheduler and delivers its result on the Android main thread to
 * the observer it is given, so callbacks may touch views.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPay;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BindGeLiPayModel extends BaseModel {


    /**
     * The observer is a raw BaseObserver, so the response type is not checked here. The presenter
     * supplies a BaseObserver of String.
     */
    protected void bind(String userId,
                        String geliPayAccount,
                        String geliPayPassword,
                        BaseObserver baseObserver) {
        api.bindGeliPay(userId, geliPayAccount, geliPayPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * Same threading as bind, but it calls the removal endpoint and expects an EmptyEntity
     * response.
     */
    protected void unbind(String userId,
                          String geliPayAccount,
                          String geliPayPwd,
                          BaseObserver<EmptyEntity> baseObserver) {
        api.removeGeliPay(userId, geliPayAccount, geliPayPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
