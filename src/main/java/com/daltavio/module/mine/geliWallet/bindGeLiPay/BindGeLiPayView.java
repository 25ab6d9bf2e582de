/*
 * Adds no methods to BaseView, whose onSuccess and onFailure the presenter calls.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPay;

import com.daltavio.module.base.BaseView;

public interface BindGeLiPayView extends BaseView {
}
