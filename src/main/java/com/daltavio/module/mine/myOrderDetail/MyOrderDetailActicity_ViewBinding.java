/*
 * Connects MyOrderDetailActicity's annotated fields to the views in source by resource id, and
 * sends clicks on the nine bottom buttons to onViewClicked. The constructor does all the lookups
 * at once, and unbind later clears the fields and listeners. The references kept to the clickable
 * views exist only so unbind can remove their listeners.
 */
package com.daltavio.module.mine.myOrderDetail;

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

public class MyOrderDetailActicity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as used so that a second unbind fails.
   */
  private MyOrderDetailActicity target;

  /**
   * Each clickable view is kept here, beside the activity field, so unbind can detach its listener
   * after the activity field is nulled.
   */
  private View refundView;

  private View remindDispatchView;

  private View viewReceiptView;

  private View viewLogisticsView;

  private View applyServiceView;

  private View confirmSignView;

  private View cancelView;

  private View payView;

  private View purchaseAgainView;

  /**
   * Each required lookup fails at once if its id is missing from source or has the wrong type, and
   * the quoted description names the field and method in that error. So the layout must hold every
   * id used here.
   */
  public MyOrderDetailActicity_ViewBinding(final MyOrderDetailActicity target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NRecyclerView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // Clickable views are found as plain Views and then cast, so the same object is both stored on
    // the activity and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    refundView = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so a double tap on a
    // button such as pay or confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remind_dispatch, "field 'tvRemindDispatch' and method 'onViewClicked'");
    target.tvRemindDispatch = Utils.castView(view, R.id.tv_remind_dispatch, "field 'tvRemindDispatch'", TextView.class);
    remindDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_receipt, "field 'tvViewReceipt' and method 'onViewClicked'");
    target.tvViewReceipt = Utils.castView(view, R.id.tv_view_receipt, "field 'tvViewReceipt'", TextView.class);
    viewReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_logistics, "field 'tvViewLogistics' and method 'onViewClicked'");
    target.tvViewLogistics = Utils.castView(view, R.id.tv_view_logistics, "field 'tvViewLogistics'", TextView.class);
    viewLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_service, "field 'tvApplyService' and method 'onViewClicked'");
    target.tvApplyService = Utils.castView(view, R.id.tv_apply_service, "field 'tvApplyService'", TextView.class);
    applyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_sign, "field 'tvConfirmSign' and method 'onViewClicked'");
    target.tvConfirmSign = Utils.castView(view, R.id.tv_confirm_sign, "field 'tvConfirmSign'", TextView.class);
    confirmSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchase_again, "field 'tvPurchaseAgain' and method 'onViewClicked'");
    target.tvPurchaseAgain = Utils.castView(view, R.id.tv_purchase_again, "field 'tvPurchaseAgain'", TextView.class);
    purchaseAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views get no listener, so they are bound by type only.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.mPayWayView = Utils.findRequiredViewAsType(source, R.id.pwv, "field 'mPayWayView'", PayWayView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailActicity target = this.target;
    // A second unbind, or one after the binding was cleared, throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Every bound field is nulled so the activity stops holding its views after unbind.
    target.tvStatus = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDefaultAddress = null;
    target.tvOrderId = null;
    target.recyclerView = null;
    target.tvTotalNum = null;
    target.tvTotalAmount = null;
    target.tvRefund = null;
    target.tvRemindDispatch = null;
    target.tvViewReceipt = null;
    target.tvViewLogistics = null;
    target.tvApplyService = null;
    target.tvConfirmSign = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvPurchaseAgain = null;
    target.etRemark = null;
    target.mPayWayView = null;
    target.llRemark = null;

    // The click listeners capture target, so removing them drops the views' references back to the
    // activity.
    refundView.setOnClickListener(null);
    refundView = null;
    remindDispatchView.setOnClickListener(null);
    remindDispatchView = null;
    viewReceiptView.setOnClickListener(null);
    viewReceiptView = null;
    viewLogisticsView.setOnClickListener(null);
    viewLogisticsView = null;
    applyServiceView.setOnClickListener(null);
    applyServiceView = null;
    confirmSignView.setOnClickListener(null);
    confirmSignView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    payView.setOnClickListener(null);
    payView = null;
    purchaseAgainView.setOnClickListener(null);
    purchaseAgainView = null;
  }
}
