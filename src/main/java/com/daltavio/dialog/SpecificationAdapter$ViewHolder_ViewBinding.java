/*
 * Binds SpecificationAdapter.ViewHolder's check box and stock text to views inside one list row,
 * and clears them again on unbind; a second unbind throws IllegalStateException.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class SpecificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecificationAdapter.ViewHolder target;

  public SpecificationAdapter$ViewHolder_ViewBinding(SpecificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if the row layout lacks either id or holds another view
    // type there.
    target.cbSpec = Utils.findRequiredViewAsType(source, R.id.cb_spec, "field 'cbSpec'", CheckBox.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecificationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbSpec = null;
    target.tvStock = null;
  }
}
