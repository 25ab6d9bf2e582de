/*
 * Connects the activity's annotated fields to the views of its inflated layout and sends clicks on
 * the load-more row, the toolbar right title and the failure-reason link to onViewClicked. The
 * constructor does all the lookups. unbind clears the fields and listeners again and may run only
 * once.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.NRecyclerView;

public class MyRecycleDetailActivity_ViewBinding implements Unbinder {
  private MyRecycleDetailActivity target;

  /**
   * Kept so unbind can detach this view's listener after the activity's field has been nulled.
   */
  private View viewLoadMore;

  private View viewRightTitle;

  private View viewFailReason;

  /**
   * Each required lookup throws if the id is missing from source or has the wrong type, so a
   * layout change that drops one of these views fails here at bind time.
   */
  public MyRecycleDetailActivity_ViewBinding(final MyRecycleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NRecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'tvDeviceId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRefundHint = Utils.findRequiredViewAsType(source, R.id.tv_refund_hint, "field 'tvRefundHint'", TextView.class);
    target.llRefundAmount = Utils.findRequiredViewAsType(source, R.id.ll_refund_amount, "field 'llRefundAmount'", LinearLayout.class);
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.llRecycleFail = Utils.findRequiredViewAsType(source, R.id.ll_recycle_fail, "field 'llRecycleFail'", LinearLayout.class);
    // This one view serves as both a bound field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.fl_refund_load_more, "field 'flRefundLoadMore' and method 'onViewClicked'");
    target.flRefundLoadMore = Utils.castView(view, R.id.fl_refund_load_more, "field 'flRefundLoadMore'", FrameLayout.class);
    viewLoadMore = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap on load-more or
    // delete triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Only the listener is bound here; the activity keeps its own reference to this view through
    // findViewById.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_righttitle, "method 'onViewClicked'");
    viewRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_recycle_fail_reason, "method 'onViewClicked'");
    viewFailReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecycleDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.recyclerView = null;
    target.tvAddress = null;
    target.tvOrderId = null;
    target.tvDeviceId = null;
    target.tvTime = null;
    target.tvRefundHint = null;
    target.llRefundAmount = null;
    target.tvRefundStatus = null;
    target.llRecycleFail = null;
    target.flRefundLoadMore = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // classes.
    viewLoadMore.setOnClickListener(null);
    viewLoadMore = null;
    viewRightTitle.setOnClickListener(null);
    viewRightTitle = null;
    viewFailReason.setOnClickListener(null);
    viewFailReason = null;
  }
}
