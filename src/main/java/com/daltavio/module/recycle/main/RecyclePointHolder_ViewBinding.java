/*
 * Binds a RecyclePointHolder's six view fields to views found by id in the row view, and clears
 * them again in unbind.
 */
package com.daltavio.module.recycle.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;

public class RecyclePointHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws.
   */
  private RecyclePointHolder target;

  public RecyclePointHolder_ViewBinding(RecyclePointHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row view or has a different view type, so
    // the row view must contain all six.
    target.lLmain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'lLmain'", LinearLayout.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.recycle_progressBar, "field 'mCircleProgressBar'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    RecyclePointHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // No listeners are set in this binding, so unbind only nulls the fields.
    this.target = null;

    target.lLmain = null;
    target.ivPicture = null;
    target.tvAddress = null;
    target.tvAddressDetail = null;
    target.tvDistance = null;
    target.mCircleProgressBar = null;
  }
}
