/*
 * Callbacks the upgrade presenter drives: upgrade info, the filtered deposit tiers and a non-empty
 * pay result, along with PayView's own callbacks.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.PayView;

import java.util.List;

public interface UpGradeDepositView extends PayView {
    void showUpGradeInfo(UpGradeEntity entity);

    void showDeposits(List<BaseEntity> list);

    void showPayResult(String result);
}
