/*
 * Sends the first payment step for a deposit, the user id and price, and delivers the server's
 * order id as a string to the observer. The call runs on the io scheduler and the result arrives
 * on the main thread.
 */
package com.daltavio.module.booking.deposit.payDepositNextStep;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 支付预约金
 */

public class PayDepositNextStepModel extends PayModel {
    /**
     * money is the deposit price.
     */
    protected void requestPayment(String userId, String money, BaseObserver<String> observer) {
        api.payDeposit(userId, money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
