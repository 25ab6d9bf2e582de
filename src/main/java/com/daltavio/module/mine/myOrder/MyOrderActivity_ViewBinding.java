package com.daltavio.module.mine.myOrder;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binds the activity's tab strip and pager by id. Each view is required and fails at bind time if
 * it is absent or of another class.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.mSl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'mSl'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSl = null;
    target.mVp = null;
  }
}
