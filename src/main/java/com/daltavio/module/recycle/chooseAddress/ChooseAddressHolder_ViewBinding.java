/*
 * Binds and releases the views of a ChooseAddressHolder. The constructor finds the two address
 * TextViews and the ll_address LinearLayout in the row view and stores them on the holder, and
 * unbind clears them again.
 */
package com.daltavio.module.recycle.chooseAddress;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ChooseAddressHolder_ViewBinding implements Unbinder {
  private ChooseAddressHolder target;

  @UiThread
  public ChooseAddressHolder_ViewBinding(ChooseAddressHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if an id is missing or the
    // view has another type, so a row layout without these ids fails when the holder is bound.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseAddressHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvAddressDetail = null;
    target.llAddress = null;
  }
}
