/*
 * View contract for the after-sale screen that adds nothing to BaseView.
 */
package com.daltavio.module.mine.applyCustomerService;

import com.daltavio.module.base.BaseView;

public interface ApplyCustomerServiceView extends BaseView {
}
