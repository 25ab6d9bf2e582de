package com.daltavio.module.cart.invoice.drawUpInvoice;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the tab strip and the pager. Each lookup throws if its id is missing or has another type.
 */
public class DrawUpInvoiceActivity_ViewBinding implements Unbinder {
  private DrawUpInvoiceActivity target;

  public DrawUpInvoiceActivity_ViewBinding(DrawUpInvoiceActivity target, View source) {
    this.target = target;

    target.mSl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'mSl'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DrawUpInvoiceActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSl = null;
    target.mVp = null;
  }
}
