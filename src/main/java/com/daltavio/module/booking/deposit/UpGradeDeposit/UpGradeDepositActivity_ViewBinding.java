/*
 * Connects UpGradeDepositActivity to its layout. The constructor looks up each view by id, stores
 * it in the matching activity field and wires the upgrade button to onViewClicked. unbind reverses
 * every assignment. A required lookup throws IllegalStateException naming the field when source
 * lacks that id.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.PayWayView;
import com.daltavio.widget.TipLayout;

public class UpGradeDepositActivity_ViewBinding implements Unbinder {
  private UpGradeDepositActivity target;

  /**
   * Kept only so unbind can remove the click listener installed here.
   */
  private View upgradeView;

  public UpGradeDepositActivity_ViewBinding(final UpGradeDepositActivity target, View source) {
    this.target = target;

    target.mTvBookingNumber = Utils.findRequiredViewAsType(source, R.id.tv_booking_number, "field 'mTvBookingNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mPayWayView = Utils.findRequiredViewAsType(source, R.id.pwv, "field 'mPayWayView'", PayWayView.class);
    target.ctvGeli = Utils.findRequiredViewAsType(source, R.id.ctv_geli, "field 'ctvGeli'", CheckedTextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.ctvWechat = Utils.findRequiredViewAsType(source, R.id.ctv_wechat, "field 'ctvWechat'", CheckedTextView.class);
    View view;
    // Found once and used twice, as the tvUpgrade field and as the click target. castView checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    upgradeView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap runs checkAndPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    UpGradeDepositActivity target = this.target;
    // A second unbind fails here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBookingNumber = null;
    target.recyclerView = null;
    target.mPayWayView = null;
    target.ctvGeli = null;
    target.tvBalance = null;
    target.ctvWechat = null;
    target.tvUpgrade = null;
    target.mTipLayout = null;

    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
