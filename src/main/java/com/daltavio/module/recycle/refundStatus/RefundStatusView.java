/*
 * Callback contract for the refund status screen, adding delivery of the refund failure reason to
 * BaseView.
 */
package com.daltavio.module.recycle.refundStatus;

import com.daltavio.module.base.BaseView;

public interface RefundStatusView extends BaseView {
    //显示退款失败原因
    void showRefundReason(String reason);
}
