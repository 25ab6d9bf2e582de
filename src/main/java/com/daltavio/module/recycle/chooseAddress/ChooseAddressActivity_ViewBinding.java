/*
 * Binds and releases the single RecyclerView of ChooseAddressActivity. The constructor finds
 * choose_address_recyclerView in the source view and assigns it, and unbind clears it.
 */
package com.daltavio.module.recycle.chooseAddress;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
  private ChooseAddressActivity target;

  @UiThread
  public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
    this.target = target;

    target.chooseAddressRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_address_recyclerView, "field 'chooseAddressRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseAddressActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseAddressRecyclerView = null;
  }
}
