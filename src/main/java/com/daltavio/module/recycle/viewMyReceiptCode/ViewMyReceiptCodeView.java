package com.daltavio.module.recycle.viewMyReceiptCode;

import com.daltavio.module.base.BaseView;

/**
 * Adds nothing to BaseView; the presenter calls only onSuccess and onFailure.
 */
public interface ViewMyReceiptCodeView extends BaseView {
}
