/*
 * Connects the six widgets of one address row to AddressManagerHolder's fields by resource id. The
 * lookup fails if a view is missing or of the wrong class. unbind nulls the fields again and can
 * run only once. The row has no click listeners to remove here.
 */
package com.daltavio.module.mine.addressManager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class AddressManagerHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private AddressManagerHolder target;

  public AddressManagerHolder_ViewBinding(AddressManagerHolder target, View source) {
    this.target = target;

    // Lookups are under the row's own view, so the ids need only be unique within the row layout.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressManagerHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since this binding attached no listeners.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.cbCheck = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
