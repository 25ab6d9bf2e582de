/*
 * Performs the two network requests of the deposit overview: fetching the upgrade deposit data for
 * a type and refunding a deposit through a URL. Both requests run on the I/O scheduler and report
 * to the given observer on the Android main thread.
 */
package com.daltavio.module.booking.deposit.main;

import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyDepositModelImpl extends BaseModel {
    //获取升级押金列表（充值）
    protected void getUpGradeDepositListData(String type, BaseObserver<UpGradeEntity> observer) {
        mApiService.getUpGradeDepositListData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //退还Deposit
    protected void refundDeposit(String url, BaseObserver observer) {
        // The observer is raw-typed, so the caller chooses the body type. The presenter passes an
        // EmptyEntity observer.
        mApiService.refundDeposit(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
