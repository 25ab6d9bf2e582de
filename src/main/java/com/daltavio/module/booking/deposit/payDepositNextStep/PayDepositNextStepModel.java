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
     * The presenter passes the user id as strOrderId and the deposit price as strValue.
     */
    protected void requestPayment(String strOrderId, String strValue, BaseObserver<String> observer) {
        api.payDeposit(strOrderId, strValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
