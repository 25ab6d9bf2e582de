/*
 * Adds to BaseView the callback the presenter uses to hand over a loaded invoice list.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import com.daltavio.entity.InvoiceEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface ManagerInvoiceView extends BaseView{
    void showInvoices(List<InvoiceEntity> itemList);
}
