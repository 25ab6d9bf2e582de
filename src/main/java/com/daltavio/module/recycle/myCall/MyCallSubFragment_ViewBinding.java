/*
 * Binds the fragment's RecyclerView, XRefreshView and TipLayout fields by id and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type, and a second
 * unbind throws because target is already null.
 */
package com.daltavio.module.recycle.myCall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class MyCallSubFragment_ViewBinding implements Unbinder {
  private MyCallSubFragment target;

  public MyCallSubFragment_ViewBinding(MyCallSubFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", XRefreshView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    MyCallSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the fragment holds no references to the old views.
    target.mRecyclerView = null;
    target.mRefLayout = null;
    target.mTipLayout = null;
  }
}
