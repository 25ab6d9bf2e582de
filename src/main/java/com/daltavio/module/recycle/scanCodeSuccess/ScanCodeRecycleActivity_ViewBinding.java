/*
 * Stores the activity's FrameLayout container from the root view and nulls it in unbind; a second
 * unbind throws because target is already cleared.
 */
package com.daltavio.module.recycle.scanCodeSuccess;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds the container that holds the scanning view and, later, the result view.
 */
public class ScanCodeRecycleActivity_ViewBinding implements Unbinder {
  private ScanCodeRecycleActivity target;

  public ScanCodeRecycleActivity_ViewBinding(ScanCodeRecycleActivity target, View source) {
    this.target = target;

    // Throws if R.id.container is missing or is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScanCodeRecycleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
