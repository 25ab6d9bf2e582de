/*
 * Finds each of the detail screen's eleven views in source by id and assigns them to the
 * activity's fields. Utils.findRequiredViewAsType asks for a view that must exist with the given
 * type, and the quoted field name goes into its error message. unbind() nulls every one of those
 * fields and can succeed only once.
 */
package com.daltavio.module.mine.myRefund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.NRecyclerView;

public class MyRefundDetailActivity_ViewBinding implements Unbinder {
  private MyRefundDetailActivity target;

  public MyRefundDetailActivity_ViewBinding(MyRefundDetailActivity target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRefundTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_refund_total_balance, "field 'tvRefundTotalBalance'", TextView.class);
    target.tvRealRefundBalance = Utils.findRequiredViewAsType(source, R.id.tv_real_refund_balance, "field 'tvRealRefundBalance'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // This id is R.id.recyclerView, typed as NRecyclerView, unlike the list screen's
    // R.id.recyclerview.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NRecyclerView.class);
    target.tvRefundOrderId = Utils.findRequiredViewAsType(source, R.id.tv_refund_order_id, "field 'tvRefundOrderId'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvRefundWay = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'tvRefundWay'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRefundDetailActivity target = this.target;
    // The first unbind set target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views after unbind.
    target.tvStatus = null;
    target.tvTime = null;
    target.tvRefundTotalBalance = null;
    target.tvRealRefundBalance = null;
    target.etRemark = null;
    target.recyclerView = null;
    target.tvRefundOrderId = null;
    target.tvApplyTime = null;
    target.tvRefundAmount = null;
    target.tvRefundWay = null;
    target.tvRefundReason = null;
  }
}
