/*
 * Finds the dialog's message TextView in the root view when constructed and sets it on the dialog;
 * unbind clears that field.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds the message text of SuccessTipDialog; the dialog handles no clicks.
 */
public class SuccessTipDialog_ViewBinding implements Unbinder {
  private SuccessTipDialog target;

  public SuccessTipDialog_ViewBinding(SuccessTipDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessTipDialog target = this.target;
    // After the first unbind the target is null, so a second call throws and each binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
