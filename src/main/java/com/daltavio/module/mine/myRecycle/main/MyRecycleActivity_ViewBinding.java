/*
 * Binds MyRecycleActivity's recycler, refresh layout and tip layout to their views by id, each
 * required and cast to its field type, and unbind clears them.
 */
package com.daltavio.module.mine.myRecycle.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class MyRecycleActivity_ViewBinding implements Unbinder {
  private MyRecycleActivity target;

  public MyRecycleActivity_ViewBinding(MyRecycleActivity target, View source) {
    this.target = target;

    // A missing view fails here with the quoted field name in its message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", XRefreshView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    MyRecycleActivity target = this.target;
    // A second unbind throws, because the first one set target to null before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefLayout = null;
    target.mTipLayout = null;
  }
}
