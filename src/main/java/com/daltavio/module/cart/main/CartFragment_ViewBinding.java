/*
 * Connects CartFragment's view fields to the views in its layout and sends clicks on four of them
 * to onViewClicked. The constructor looks up each id in source, casts the view to the field's
 * type, and keeps the four clickable views in its own fields. unbind sets every bound field on the
 * fragment to null, removes the four listeners and drops the target.
 */
package com.daltavio.module.cart.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings are gone; a second unbind throws
   * IllegalStateException.
   */
  private CartFragment target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View viewToolbarRighttitle;

  private View viewApplyUpgrade;

  private View viewCheckAll;

  private View viewPay;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the quoted field description appears in the error
    // message.
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarDelete = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_delete, "field 'ivToolbarDelete'", ImageView.class);
    // Looked up once as a plain View, then cast for the field and given the click listener, so one
    // lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_righttitle, "field 'tvToolbarRighttitle' and method 'onViewClicked'");
    target.tvToolbarRighttitle = Utils.castView(view, R.id.tv_toolbar_righttitle, "field 'tvToolbarRighttitle'", TextView.class);
    viewToolbarRighttitle = view;
    // DebouncingOnClickListener drops further clicks until it resets on the main thread, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_leave_amount, "field 'tvLeaveAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_upgrade, "field 'tvApplyUpgrade' and method 'onViewClicked'");
    target.tvApplyUpgrade = Utils.castView(view, R.id.tv_apply_upgrade, "field 'tvApplyUpgrade'", TextView.class);
    viewApplyUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onViewClicked'");
    target.cbCheckAll = Utils.castView(view, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    viewCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", XRefreshView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // line is kept as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.mLlDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'mLlDeposit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivToolbarDelete = null;
    target.tvToolbarRighttitle = null;
    target.tvLeaveAmount = null;
    target.tvApplyUpgrade = null;
    target.cbCheckAll = null;
    target.totalAmount = null;
    target.tvPay = null;
    target.mRecyclerView = null;
    target.mRefLayout = null;
    target.mTipLayout = null;
    target.llDelete = null;
    target.tvDelete = null;
    target.line = null;
    target.mLlDeposit = null;

    // Removing the listeners stops these views from keeping the fragment reachable after unbind.
    viewToolbarRighttitle.setOnClickListener(null);
    viewToolbarRighttitle = null;
    viewApplyUpgrade.setOnClickListener(null);
    viewApplyUpgrade = null;
    viewCheckAll.setOnClickListener(null);
    viewCheckAll = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
