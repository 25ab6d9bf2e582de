/*
 * Sets ivCode from the root view when built and nulls it in unbind, which may run only once.
 */
package com.daltavio.module.recycle.viewMyReceiptCode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ViewMyReceiptCodeActivity_ViewBinding implements Unbinder {
  private ViewMyReceiptCodeActivity target;

  public ViewMyReceiptCodeActivity_ViewBinding(ViewMyReceiptCodeActivity target, View source) {
    this.target = target;

    // Throws when iv_code is absent or not an ImageView; the activity's onSuccess later loads the
    // code image into this field.
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    ViewMyReceiptCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
  }
}
