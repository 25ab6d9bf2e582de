/*
 * Refund screen contract; it adds nothing to BaseView and relies on that type's success and
 * failure callbacks.
 */
package com.daltavio.module.mine.applyRefund;

import com.daltavio.module.base.BaseView;

public interface ApplyRefundView extends BaseView {
}
