/*
 * Assigns the refund row's four views from source by id to the holder's fields, and clears them
 * again in unbind(). Each lookup fails if the view is missing or has another type, and the failure
 * names the field.
 */
package com.daltavio.module.mine.myRefund;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class MyRefundHolder_ViewBinding implements Unbinder {
  private MyRefundHolder target;

  public MyRefundHolder_ViewBinding(MyRefundHolder target, View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_view_detail, "field 'tvViewDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRefundHolder target = this.target;
    // A null target shows unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's views are null, so calling bind() on it would fail.
    target.tvOrderId = null;
    target.tvStatus = null;
    target.recyclerView = null;
    target.tvViewDetail = null;
  }
}
