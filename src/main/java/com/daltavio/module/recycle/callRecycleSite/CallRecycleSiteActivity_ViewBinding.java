/*
 * Looks up the activity's RecyclerView in the given root view when constructed and nulls that
 * field again in unbind.
 */
package com.daltavio.module.recycle.callRecycleSite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class CallRecycleSiteActivity_ViewBinding implements Unbinder {
  private CallRecycleSiteActivity target;

  public CallRecycleSiteActivity_ViewBinding(CallRecycleSiteActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView; the quoted text names
    // the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CallRecycleSiteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
