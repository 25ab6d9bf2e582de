/*
 * Connects the refund activity to its layout. It looks up each annotated view by id and stores it
 * in the activity's fields. It routes clicks on the reason field and the submit button to
 * onViewClicked through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.daltavio.module.mine.applyRefund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ApplyRefundAcitivity_ViewBinding implements Unbinder {
  private ApplyRefundAcitivity target;

  /**
   * The two clickable views are kept here so that unbind can detach their listeners later.
   */
  private View view2131297164;

  private View view2131297183;

  public ApplyRefundAcitivity_ViewBinding(final ApplyRefundAcitivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout, so a layout change
    // that drops one of these views fails on bind.
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_amount, "field 'refundAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_type, "field 'tvRefundType' and method 'onViewClicked'");
    target.tvRefundType = Utils.castView(view, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    view2131297164 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so the handler is not fired twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRefundDescription = Utils.findRequiredViewAsType(source, R.id.et_refund_description, "field 'etRefundDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundAcitivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundAmount = null;
    target.tvRefundType = null;
    target.etRefundDescription = null;
    target.tvSubmit = null;

    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
  }
}
