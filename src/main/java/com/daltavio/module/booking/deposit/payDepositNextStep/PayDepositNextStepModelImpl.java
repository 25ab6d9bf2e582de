/*
 * Wraps the deposit-payment API call: the request runs on an IO thread, and its String result or
 * error reaches the caller's observer on the Android main thread.
 */
package com.daltavio.module.booking.deposit.payDepositNextStep;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayDepositNextStepModelImpl extends PayModelImpl {

    protected void payDeposit(String goods_id, String payWay, BaseObserver<String> observer){
        mApiService.payDeposit(goods_id,payWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
