/*
 * Binds the message screen's tab strip and pager by id, each lookup throwing at bind time if the
 * view is absent or of another class; unbind nulls both and throws when repeated.
 */
package com.daltavio.module.mine.myMessage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind reads it to reject a second call.
   */
  private MyMessageActivity target;

  public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
    this.target = target;

    target.mSl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'mSl'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSl = null;
    target.mVp = null;
  }
}
