/*
 * Connects MyOrderHolder's annotated view fields to the views of one inflated row, and later
 * releases them. The constructor looks up each field's view under source by id and casts it to the
 * field's type. Utils.findRequiredViewAsType throws an exception naming the field if a view is
 * absent or of another type, so the row layout must contain every id listed here. unbind clears
 * the same fields.
 */
package com.daltavio.module.mine.myOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class MyOrderHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the binding as released.
   */
  private MyOrderHolder target;

  public MyOrderHolder_ViewBinding(MyOrderHolder target, View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.tvRemindDispatch = Utils.findRequiredViewAsType(source, R.id.tv_remind_dispatch, "field 'tvRemindDispatch'", TextView.class);
    target.tvViewReceipt = Utils.findRequiredViewAsType(source, R.id.tv_view_receipt, "field 'tvViewReceipt'", TextView.class);
    target.tvViewLogistics = Utils.findRequiredViewAsType(source, R.id.tv_view_logistics, "field 'tvViewLogistics'", TextView.class);
    target.tvApplyService = Utils.findRequiredViewAsType(source, R.id.tv_apply_service, "field 'tvApplyService'", TextView.class);
    target.tvConfirmSign = Utils.findRequiredViewAsType(source, R.id.tv_confirm_sign, "field 'tvConfirmSign'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPurchaseAgain = Utils.findRequiredViewAsType(source, R.id.tv_purchase_again, "field 'tvPurchaseAgain'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderHolder target = this.target;
    // A second unbind call finds target already null and throws, instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the holder no longer refers to the row's
    // views.
    target.tvOrderId = null;
    target.tvStatus = null;
    target.recyclerView = null;
    target.tvRefund = null;
    target.tvRemindDispatch = null;
    target.tvViewReceipt = null;
    target.tvViewLogistics = null;
    target.tvApplyService = null;
    target.tvConfirmSign = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvPurchaseAgain = null;
    target.llMain = null;
    target.tvTotalNum = null;
    target.tvTotalAmount = null;
  }
}
