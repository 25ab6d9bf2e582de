package com.daltavio.module.cart.invoice.drawUpInvoice;

import com.daltavio.module.base.BaseView;

/**
 * Adds nothing to BaseView; the activity implements it and the presenter reports through it.
 */
public interface DrawUpInvoiceView extends BaseView {}
