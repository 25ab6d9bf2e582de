/*
 * Connects the withdraw-way dialog's two checked options and main layout to views in a source
 * view, and sends clicks on the two options to onViewClicked. The option views are kept so their
 * listeners can be detached later. unbind clears everything and throws if it runs a second time.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ChooseWithDrawWayDialog_ViewBinding implements Unbinder {
  private ChooseWithDrawWayDialog target;

  private View wechatWithdrawView;

  private View geliWithdrawView;

  public ChooseWithDrawWayDialog_ViewBinding(final ChooseWithDrawWayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the string describes the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.ctv_wechat_withdraw, "field 'ctvWechatWithdraw' and method 'onViewClicked'");
    target.ctvWechatWithdraw = Utils.castView(view, R.id.ctv_wechat_withdraw, "field 'ctvWechatWithdraw'", CheckedTextView.class);
    wechatWithdrawView = view;
    // Debouncing drops rapid repeat taps, so one fast double tap cannot report a way twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_geli_withdraw, "field 'ctvGeliWithdraw' and method 'onViewClicked'");
    target.ctvGeliWithdraw = Utils.castView(view, R.id.ctv_geli_withdraw, "field 'ctvGeliWithdraw'", CheckedTextView.class);
    geliWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout root is bound as a field only; it gets no click listener.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseWithDrawWayDialog target = this.target;
    // A null target means unbind already ran, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctvWechatWithdraw = null;
    target.ctvGeliWithdraw = null;
    target.llMain = null;

    // Removing the listeners stops the option views from calling the dialog after unbinding.
    wechatWithdrawView.setOnClickListener(null);
    wechatWithdrawView = null;
    geliWithdrawView.setOnClickListener(null);
    geliWithdrawView = null;
  }
}
