package com.daltavio.module.booking.deposit.payDepositNextStep;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModel;

/**
 * 支付预约金
 */

public class PayDepositNextStepModel extends PayModel {
    /**
     * The presenter passes the user id as strOrderId and the deposit price as strValue.
     */
    protected void requestPayment(String strOrderId, String strValue, BaseObserver<String> observer) {
        api.createDepositOrder(strOrderId, strValue)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(observer);
    }
}
