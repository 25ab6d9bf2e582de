/*
 * ButterKnife binding for the success screen. It looks up the return link, assigns it to the
 * activity and sends its clicks to onViewClicked. unbind drops those references and the listener.
 */
package com.daltavio.module.cart.confirmOrder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ComfirmOrderSuccessActivity_ViewBinding implements Unbinder {
  private ComfirmOrderSuccessActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View clickView;

  public ComfirmOrderSuccessActivity_ViewBinding(final ComfirmOrderSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_return_to_review_my_order, "field 'tvReturnToReviewMyOrder' and method 'onViewClicked'");
    target.tvReturnToReviewMyOrder = Utils.castView(view, R.id.tv_return_to_review_my_order, "field 'tvReturnToReviewMyOrder'", TextView.class);
    clickView = view;
    // A DebouncingOnClickListener ignores rapid repeat taps, so one tap leads to one navigation.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComfirmOrderSuccessActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReturnToReviewMyOrder = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
