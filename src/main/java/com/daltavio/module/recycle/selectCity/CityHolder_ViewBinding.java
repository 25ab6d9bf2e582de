package com.daltavio.module.recycle.selectCity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds CityHolder's tvCity view and releases it in unbind.
 */
public class CityHolder_ViewBinding implements Unbinder {
  private CityHolder target;

  public CityHolder_ViewBinding(CityHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no tv_city view.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  public void unbind() {
    CityHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
  }
}
