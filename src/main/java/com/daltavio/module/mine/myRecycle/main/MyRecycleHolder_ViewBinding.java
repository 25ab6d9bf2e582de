/*
 * Binds the thirteen view fields of MyRecycleHolder to their views by id and clears them again on
 * unbind.
 */
package com.daltavio.module.mine.myRecycle.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class MyRecycleHolder_ViewBinding implements Unbinder {
  private MyRecycleHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, so a missing id or a view of another type stops
   * construction with an exception naming the field.
   */
  public MyRecycleHolder_ViewBinding(MyRecycleHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tvCashback'", TextView.class);
    target.tvRefundSpecification = Utils.findRequiredViewAsType(source, R.id.tv_refund_specification, "field 'tvRefundSpecification'", TextView.class);
    target.tvWaitConfirm = Utils.findRequiredViewAsType(source, R.id.tv_wait_confirm, "field 'tvWaitConfirm'", TextView.class);
    target.tvRepack = Utils.findRequiredViewAsType(source, R.id.tv_repack, "field 'tvRepack'", TextView.class);
    // llWaitConfirm, llRecycleFinish and llRecycleDisable are the status blocks the holder shows
    // or hides according to re_status.
    target.llWaitConfirm = Utils.findRequiredViewAsType(source, R.id.ll_wait_confirm, "field 'llWaitConfirm'", LinearLayout.class);
    target.llRecycleFinish = Utils.findRequiredViewAsType(source, R.id.ll_recycle_finish, "field 'llRecycleFinish'", LinearLayout.class);
    target.tvViewFailReason = Utils.findRequiredViewAsType(source, R.id.tv_view_fail_reason, "field 'tvViewFailReason'", TextView.class);
    target.llRecycleDisable = Utils.findRequiredViewAsType(source, R.id.ll_recycle_disable, "field 'llRecycleDisable'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Takes the target and nulls the stored reference first, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    MyRecycleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops this binding's hold on the row's views; the holder cannot be bound
    // again after this without fresh bindings.
    target.tvTime = null;
    target.ivDelete = null;
    target.tvViewDetail = null;
    target.tvAddress = null;
    target.tvCashback = null;
    target.tvRefundSpecification = null;
    target.tvWaitConfirm = null;
    target.tvRepack = null;
    target.llWaitConfirm = null;
    target.llRecycleFinish = null;
    target.tvViewFailReason = null;
    target.llRecycleDisable = null;
    target.llMain = null;
  }
}
