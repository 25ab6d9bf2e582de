/*
 * Fills the activity's tab strip mSl and pager mVp from the root view on construction; unbind
 * nulls both and can run only once, as a second call finds target null and throws.
 */
package com.daltavio.module.recycle.myCall;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyCallActivity_ViewBinding implements Unbinder {
  private MyCallActivity target;

  public MyCallActivity_ViewBinding(MyCallActivity target, View source) {
    this.target = target;

    // Both lookups throw when their id is missing from the layout.
    target.mSl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'mSl'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSl = null;
    target.mVp = null;
  }
}
