/*
 * Sets the holder's tvNum and tvTitle from the row view in the constructor and nulls them in
 * unbind, so the holder drops its view references.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds the goods name and count of one detail row.
 */
public class MyRecycleDetailHolder_ViewBinding implements Unbinder {
  private MyRecycleDetailHolder target;

  public MyRecycleDetailHolder_ViewBinding(MyRecycleDetailHolder target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRecycleDetailHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvTitle = null;
  }
}
