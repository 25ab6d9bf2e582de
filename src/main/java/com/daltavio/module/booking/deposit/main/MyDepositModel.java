/*
 * Wraps the three API calls the deposit screen uses: refund status, upgrade info and a refund
 * request. Each one subscribes on the io scheduler, observes on the Android main thread and passes
 * its result to the caller's observer. fetchDepositStatus and requestRefund take a raw
 * BaseObserver, so their response type is set only by the observer the presenter passes in.
 */
package com.daltavio.module.booking.deposit.main;

import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyDepositModel extends BaseModel {
    protected void fetchDepositStatus(String userId, BaseObserver mObserver) {
        api.getRefundDepositStatus(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    protected void fetchUpGradeInfo(String userId, BaseObserver<UpGradeEntity> mObserver) {
        api.increaseDeposit(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    protected void requestRefund(String userId, BaseObserver mObserver) {
        api.refundDeposit(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}
