/*
 * Screen contract for the invoice screen, adding to BaseView a callback that receives the fetched
 * invoice.
 */
package com.daltavio.module.mine.invoiceDetail;

import com.daltavio.entity.InvoiceDetailEntity;
import com.daltavio.module.base.BaseView;

public interface InvoiceDetailView extends BaseView {
    void showInvoiceDetail(InvoiceDetailEntity invoiceDetailEntity);
}
