/*
 * Callbacks for the deposit screen: deposit info and refund application status.
 */
package com.daltavio.module.booking.deposit.main;

import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseView;

public interface MyDepositView extends BaseView {

    void showDepositInfo(UpGradeEntity entity);

    void showApplyStatus(int status);
}
