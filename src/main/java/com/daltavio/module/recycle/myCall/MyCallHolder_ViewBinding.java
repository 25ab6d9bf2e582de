/*
 * Binds the ten TextView fields of a MyCallHolder to views found by id in the row layout, and
 * clears them again on unbind. The constructor does all lookups at once, and unbind may run only
 * once per binding.
 */
package com.daltavio.module.recycle.myCall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class MyCallHolder_ViewBinding implements Unbinder {
  private MyCallHolder target;

  public MyCallHolder_ViewBinding(MyCallHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so the row layout must contain all ten ids.
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvResponseDetail = Utils.findRequiredViewAsType(source, R.id.tv_response_detail, "field 'tvResponseDetail'", TextView.class);
    target.tvViewCode = Utils.findRequiredViewAsType(source, R.id.tv_view_code, "field 'tvViewCode'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCallHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvResponseDetail = null;
    target.tvViewCode = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvComplete = null;
  }
}
