/*
 * Wraps two API calls for the deposit-upgrade screen: one fetches upgrade info for a user and one
 * pays a deposit amount. Each request runs on the io scheduler and delivers its result to the
 * given observer on the Android main thread.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpGradeDepositModel extends PayModel {
    protected void fetchUpGradeInfo(String userId, BaseObserver<UpGradeEntity> mObserver) {
        api.increaseDeposit(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    protected void requestPay(String userId,String money,BaseObserver<String> mObserver) {
        api.payDeposit(userId,money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}
