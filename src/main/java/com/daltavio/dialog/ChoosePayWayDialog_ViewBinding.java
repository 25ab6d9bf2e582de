/*
 * Connects the pay-way dialog's fields to views in a source view and sends clicks on cancel and
 * confirm to onViewClicked. The PayWayView and the divider are bound as fields only. unbind clears
 * the fields and listeners and throws if called twice.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.PayWayView;

public class ChoosePayWayDialog_ViewBinding implements Unbinder {
  private ChoosePayWayDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  public ChoosePayWayDialog_ViewBinding(final ChoosePayWayDialog target, View source) {
    this.target = target;

    View view;
    // Bound without a click listener, since selection changes reach the dialog through
    // PayWayView's own callback.
    target.pwv = Utils.findRequiredViewAsType(source, R.id.pwv, "field 'pwv'", PayWayView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is kept as a plain View with no cast, because the dialog only toggles its
    // visibility.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debouncing drops rapid repeat taps, so a quick double tap on confirm does not report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePayWayDialog target = this.target;
    // target doubles as the cleared flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pwv = null;
    target.mTvCancel = null;
    target.mVLine = null;
    target.mTvConfirm = null;

    // Detaching the listeners stops these views from calling the dialog after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
