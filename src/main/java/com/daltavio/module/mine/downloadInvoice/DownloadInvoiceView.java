/*
 * View contract for the invoice screen. It adds no methods beyond those of BaseView.
 */
package com.daltavio.module.mine.downloadInvoice;

import com.daltavio.module.base.BaseView;

public interface DownloadInvoiceView extends BaseView {
}
