/*
 * Connects TypeOneHolder's three view fields to the views in its row layout by id, and unbind
 * clears them again.
 */
package com.daltavio.module.mine.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class TypeOneHolder_ViewBinding implements Unbinder {
  private TypeOneHolder target;

  public TypeOneHolder_ViewBinding(TypeOneHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TypeOneHolder target = this.target;
    // The first call nulls target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.llItem = null;
  }
}
