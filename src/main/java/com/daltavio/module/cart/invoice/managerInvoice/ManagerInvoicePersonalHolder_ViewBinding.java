/*
 * Copies the invoice row's three text views from its item view onto the holder when constructed,
 * and nulls them again on unbind, so unbind is the last call the binding accepts.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds the three row views. Each lookup throws if the id is missing or the view is not a TextView.
 */
public class ManagerInvoicePersonalHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ManagerInvoicePersonalHolder target;

  public ManagerInvoicePersonalHolder_ViewBinding(ManagerInvoicePersonalHolder target, View source) {
    this.target = target;

    target.tvInvoiceName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_name, "field 'tvInvoiceName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerInvoicePersonalHolder target = this.target;
    // A second unbind finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvoiceName = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
