/*
 * Wraps the two remote calls of the deposit upgrade screen, fetching the upgrade options and
 * paying for one, as RxJava streams. Each request runs on the I/O scheduler and reports to the
 * caller's observer on the Android main thread. The presenter's submitWechatPay and submitGeliPay
 * calls come from the inherited PayModelImpl.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UpGradeDepositModelImpl extends PayModelImpl {

    //获取升级押金列表（充值）
    protected void getUpGradeDepositListData(String type, BaseObserver<UpGradeEntity> observer) {
        mApiService.getUpGradeDepositListData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same scheduling as the list fetch, so the observer's callbacks may update views
     * directly.
     */
    protected void payDeposit(String depositId, String type, BaseObserver<String> observer) {
        mApiService.payDeposit(depositId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
