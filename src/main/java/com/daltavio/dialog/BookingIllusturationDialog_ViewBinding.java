/*
 * Links the dialog's annotated fields to views inside a source view and routes clicks on the
 * close, cart and add-to-cart views to the dialog's onViewClicked. The constructor does all the
 * wiring at once, and unbind reverses it. unbind may run only once: a second call throws. The
 * three clickable views are kept in fields so their listeners can be removed later.
 */
package com.daltavio.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class BookingIllusturationDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as cleared.
   */
  private BookingIllusturationDialog target;

  private View ivCartView;

  private View ivCloseView;

  private View tvAddToCartView;

  public BookingIllusturationDialog_ViewBinding(final BookingIllusturationDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WebView and the total-amount text are bound without listeners because they take no
    // clicks.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
    target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    tvAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BookingIllusturationDialog target = this.target;
    // Checking and then clearing target makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.mWebView = null;
    target.ivCart = null;
    target.totalAmount = null;
    target.tvAddToCart = null;

    // Removing the listeners stops these views from calling into the dialog after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    tvAddToCartView.setOnClickListener(null);
    tvAddToCartView = null;
  }
}
