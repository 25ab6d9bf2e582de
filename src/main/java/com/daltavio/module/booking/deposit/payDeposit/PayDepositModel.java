/*
 * Issues the deposit request for a given amount string. The network call runs on the RxJava io
 * scheduler, and the result reaches the supplied observer on the Android main thread, so callbacks
 * may touch views directly.
 */
package com.daltavio.module.booking.deposit.payDeposit;

import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class PayDepositModel extends BaseModel {
    protected void requestDeposit(String strAmount, BaseObserver<NumberDepositEntity> observer) {
        api.getNumberDeposit(strAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
