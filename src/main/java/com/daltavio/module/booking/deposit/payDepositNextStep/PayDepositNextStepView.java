/*
 * Lets the presenter pass the order id from the first payment request back to the screen, which
 * uses it to start the second.
 */
package com.daltavio.module.booking.deposit.payDepositNextStep;

import com.daltavio.module.base.BaseView;

/**
 * 支付预约金
 */

public interface PayDepositNextStepView extends BaseView {
    void onPaymentSuccess(String orderId);
}
