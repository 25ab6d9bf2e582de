/*
 * Binds and releases the views of a CallRecycleSiteHolder. The constructor looks up both address
 * TextViews in the row view by id and stores them on the holder, and unbind clears them again.
 */
package com.daltavio.module.recycle.callRecycleSite;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class CallRecycleSiteHolder_ViewBinding implements Unbinder {
  private CallRecycleSiteHolder target;

  @UiThread
  public CallRecycleSiteHolder_ViewBinding(CallRecycleSiteHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given field description if the id is missing or the
    // view has another type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    CallRecycleSiteHolder target = this.target;
    // A second unbind finds target already null and fails here, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvAddressDetail = null;
  }
}
