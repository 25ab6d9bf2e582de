/*
 * Butter Knife binding for MyMessageSubFragment. The constructor finds the RecyclerView,
 * XRefreshView and TipLayout in source by id and assigns them to the fragment's fields.
 * findRequiredViewAsType fails when an id is absent or the view has the wrong type. unbind nulls
 * them again.
 */
package com.daltavio.module.mine.myMessage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class MyMessageSubFragment_ViewBinding implements Unbinder {
  private MyMessageSubFragment target;

  public MyMessageSubFragment_ViewBinding(MyMessageSubFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", XRefreshView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageSubFragment target = this.target;
    // target is cleared by the first unbind, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefLayout = null;
    target.mTipLayout = null;
  }
}
