/*
 * Sends a chosen deposit amount to the server, running the request on the I/O scheduler and
 * delivering the resulting NumberDepositEntity to the observer on the Android main thread. The
 * class is marked deprecated.
 */
package com.daltavio.module.booking.deposit.payDeposit;

import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Deprecated
public class PayDepositModelImpl extends BaseModel {
    protected void setNumberDeposit(String price, BaseObserver<NumberDepositEntity> observer) {
        mApiService.setNumberDeposit(price)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
