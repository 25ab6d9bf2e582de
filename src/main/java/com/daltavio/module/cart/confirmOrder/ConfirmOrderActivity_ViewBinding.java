/*
 * ButterKnife binding for the checkout screen. It looks up every view the activity declares with
 * @BindView and assigns it. The address picker, invoice row and pay button also get click
 * listeners that forward to onViewClicked. unbind clears the same fields, then detaches and drops
 * those three listeners.
 */
package com.daltavio.module.cart.confirmOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.PayWayView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * The three clickable views are kept in fields so that unbind can remove their listeners.
   */
  private View llChooseAddressView;

  private View llInvoiceView;

  private View tvPayView;

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of the wrong
    // type. The field name in the message points to the failing binding.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    // Clickable views are looked up untyped first, so the same view can be cast for its field and
    // also be given a listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    llChooseAddressView = view;
    // The debouncing listener ignores quick repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NRecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice' and method 'onViewClicked'");
    target.llInvoice = Utils.castView(view, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvBottomTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_num, "field 'tvBottomTotalNum'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // Debouncing matters most here, because each pay click submits an order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields have no listener, so unbind only needs to set them to null.
    target.llHasAddress = Utils.findRequiredViewAsType(source, R.id.ll_has_address, "field 'llHasAddress'", LinearLayout.class);
    target.tvPleaseChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_please_choose_address, "field 'tvPleaseChooseAddress'", TextView.class);
    target.pwv = Utils.findRequiredViewAsType(source, R.id.pwv, "field 'pwv'", PayWayView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the views from the activity after unbind.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDefaultAddress = null;
    target.llChooseAddress = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvTotalAmount = null;
    target.llMain = null;
    target.llInvoice = null;
    target.tvInvoice = null;
    target.etRemark = null;
    target.tvBottomTotalNum = null;
    target.totalAmount = null;
    target.tvPay = null;
    target.llHasAddress = null;
    target.tvPleaseChooseAddress = null;
    target.pwv = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture target.
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
