/*
 * Connects SelectSpecificationDialog's annotated fields to views found in a source view, and
 * routes clicks on the close, cart and add-to-cart views to the dialog's onViewClicked. The
 * constructor does every lookup and listener setup at once. unbind later nulls the fields and
 * detaches the three listeners, and it can run only once per instance.
 */
package com.daltavio.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;
import com.daltavio.widget.AmountView;

public class SelectSpecificationDialog_ViewBinding implements Unbinder {
  private SelectSpecificationDialog target;

  /**
   * References to the three clickable views are held here, apart from the dialog's fields, so
   * unbind can remove their listeners after those fields are cleared.
   */
  private View tvCloseView;
  private View ivCartView;
  private View tvAddToCartView;

  public SelectSpecificationDialog_ViewBinding(SelectSpecificationDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // holds another view type, so a layout change shows up at bind time rather than later as a
    // null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a burst of taps on a button does not
    // run onViewClicked again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.amount_view, "field 'amountView'", AmountView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
    target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    tvAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.specification_progressBar, "field 'mCircleProgressBar'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectSpecificationDialog target = this.target;
    // A second unbind throws instead of quietly succeeding, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvSpecification = null;
    target.tvClose = null;
    target.recyclerview = null;
    target.amountView = null;
    target.ivImage = null;
    target.ivCart = null;
    target.totalAmount = null;
    target.tvAddToCart = null;
    target.mCircleProgressBar = null;

    // Listeners are cleared through the held views, since the dialog's fields are already null at
    // this point.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    tvAddToCartView.setOnClickListener(null);
    tvAddToCartView = null;
  }
}
