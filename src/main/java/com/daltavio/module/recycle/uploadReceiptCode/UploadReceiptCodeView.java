/*
 * Marker contract for the upload screen; it adds nothing to BaseView.
 */
package com.daltavio.module.recycle.uploadReceiptCode;

import com.daltavio.module.base.BaseView;

public interface UploadReceiptCodeView extends BaseView{
}
