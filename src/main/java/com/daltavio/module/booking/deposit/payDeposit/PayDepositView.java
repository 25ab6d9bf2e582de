/*
 * Lets the presenter hand the deposit entity returned by the server back to the screen.
 */
package com.daltavio.module.booking.deposit.payDeposit;

import com.daltavio.entity.NumberDepositEntity;
import com.daltavio.module.base.BaseView;

/**
 * 支付预约金
 */

public interface PayDepositView extends BaseView {
    void showNumberDeposit(NumberDepositEntity entity);
}
