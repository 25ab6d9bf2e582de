/*
 * Connects MyOrderSubFragment's list, refresh and tip-layout fields to the fragment's inflated
 * views. It throws an exception naming the field if an id is missing or its view is of another
 * type. unbind clears the three fields again and throws if it is called a second time.
 */
package com.daltavio.module.mine.myOrder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class MyOrderSubFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run.
   */
  private MyOrderSubFragment target;

  public MyOrderSubFragment_ViewBinding(MyOrderSubFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", XRefreshView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderSubFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefLayout = null;
    target.mTipLayout = null;
  }
}
