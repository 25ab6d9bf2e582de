/*
 * Connects GoodDetailActivity's fields to the views of its layout and sends clicks to its
 * onViewClicked. The constructor finds each view by id, fails if a view is missing or has the
 * wrong type, and keeps each clickable view so that unbind can remove its listener. unbind must be
 * called only once; it clears the activity's fields, then the listeners.
 */
package com.daltavio.module.booking.goodDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.MyScrollView;
import com.daltavio.widget.TipLayout;
import com.youth.banner.Banner;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared.
   */
  private GoodDetailActivity target;

  /**
   * The fields below keep each clickable view, because unbind must detach its listener after the
   * target's fields are cleared.
   */
  private View viewHome;

  private View viewCart;

  private View viewBack;

  private View viewAddToCart;

  private View viewIntroduce;

  private View viewSpecificationStock;

  private View viewChooseSpecification;

  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast to its field type, stored and given a
    // listener.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'mBanner'", Banner.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.ll_web_view, "field 'webViewLayout'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMinNumber = Utils.findRequiredViewAsType(source, R.id.tv_min_number, "field 'tvMinNumber'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The text passed with each lookup names the field and method that need the view; it ends up
    // in the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_choose_specification, "field 'tvChooseSpecification' and method 'onViewClicked'");
    target.tvChooseSpecification = Utils.castView(view, R.id.tv_choose_specification, "field 'tvChooseSpecification'", TextView.class);
    viewChooseSpecification = view;
    // A DebouncingOnClickListener drops clicks that come too close together, and then calls
    // onViewClicked with the clicked view, which the activity switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    viewIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTablewareDetail = Utils.findRequiredViewAsType(source, R.id.tv_tableware_detail, "field 'tvTablewareDetail'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
    target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    viewAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gooddetail_home, "field 'ivGoodDetialHome' and method 'onViewClicked'");
    target.ivGoodDetialHome = Utils.castView(view, R.id.iv_gooddetail_home, "field 'ivGoodDetialHome'", ImageView.class);
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    // line is a plain View, so there is no cast to a type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_gooddetail_back, "field 'ivGoodDetailBack' and method 'onViewClicked'");
    target.ivGoodDetailBack = Utils.castView(view, R.id.iv_gooddetail_back, "field 'ivGoodDetailBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvUseFee = Utils.findRequiredViewAsType(source, R.id.tv_use_fee, "field 'tvUseFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_specification_stock, "field 'tvChooseSpecificationStock' and method 'onViewClicked'");
    target.tvChooseSpecificationStock = Utils.castView(view, R.id.tv_choose_specification_stock, "field 'tvChooseSpecificationStock'", TextView.class);
    viewSpecificationStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    // A second call would find target already null and throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a nested or repeated call fails at once.
    this.target = null;

    target.mBanner = null;
    target.webViewLayout = null;
    target.tvTip = null;
    target.title = null;
    target.tvMinNumber = null;
    target.tvSpecification = null;
    target.tvPrice = null;
    target.tvChooseSpecification = null;
    target.tvIntroduce = null;
    target.tvTablewareDetail = null;
    target.scrollView = null;
    target.ivCart = null;
    target.totalAmount = null;
    target.tvAddToCart = null;
    target.ivGoodDetialHome = null;
    target.llBar = null;
    target.line = null;
    target.ivGoodDetailBack = null;
    target.tvTitle = null;
    target.tvDeposit = null;
    target.tvUseFee = null;
    target.tvChooseSpecificationStock = null;
    target.mTipLayout = null;

    // Each stored view drops its listener so that it no longer refers to the activity, and then
    // the reference is cleared.
    viewChooseSpecification.setOnClickListener(null);
    viewChooseSpecification = null;
    viewIntroduce.setOnClickListener(null);
    viewIntroduce = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewAddToCart.setOnClickListener(null);
    viewAddToCart = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSpecificationStock.setOnClickListener(null);
    viewSpecificationStock = null;
  }
}
