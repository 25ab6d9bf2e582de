/*
 * Binds the fragment's recyclerView from the given root view and clears it in unbind; the fragment
 * may use the field only between these two calls.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class RecyclePointFloorFragment_ViewBinding implements Unbinder {
  private RecyclePointFloorFragment target;

  public RecyclePointFloorFragment_ViewBinding(RecyclePointFloorFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecyclePointFloorFragment target = this.target;
    // Guards against unbinding twice, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
