/*
 * Attaches the activity's view fields and its add-invoice click handler to views found under the
 * given root, and unbind detaches them again.
 */
package com.daltavio.module.cart.invoice.managerInvoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class ManagerInvoiceActivity_ViewBinding implements Unbinder {
  private ManagerInvoiceActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewAddInvoice;

  public ManagerInvoiceActivity_ViewBinding(final ManagerInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_invoice, "field 'llAddInvoice' and method 'onViewClicked'");
    target.llAddInvoice = Utils.castView(view, R.id.ll_add_invoice, "field 'llAddInvoice'", LinearLayout.class);
    viewAddInvoice = view;
    // The debouncing listener drops taps that come after the first one until the main thread runs
    // again, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddInvoice = Utils.findRequiredViewAsType(source, R.id.tv_add_invoice, "field 'tvAddInvoice'", TextView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    ManagerInvoiceActivity target = this.target;
    // target serves as the bound flag, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llAddInvoice = null;
    target.tvAddInvoice = null;
    target.mTipLayout = null;

    viewAddInvoice.setOnClickListener(null);
    viewAddInvoice = null;
  }
}
