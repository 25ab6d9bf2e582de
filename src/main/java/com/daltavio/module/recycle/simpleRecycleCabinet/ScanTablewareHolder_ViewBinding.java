/*
 * Connects ScanTablewareHolder's view fields to views in its row layout, looked up by id in the
 * source view. Construction requires every view to be present and of the declared type, and unbind
 * releases those references and may run only once.
 */
package com.daltavio.module.recycle.simpleRecycleCabinet;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;

public class ScanTablewareHolder_ViewBinding implements Unbinder {
  private ScanTablewareHolder target;

  public ScanTablewareHolder_ViewBinding(ScanTablewareHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", CircleProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.cvMain = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'cvMain'", CardView.class);
  }

  @Override
  public void unbind() {
    ScanTablewareHolder target = this.target;
    // The first unbind nulls target, so any second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row's views be collected even if the holder object lives on.
    target.ivPicture = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.tvTotalNum = null;
    target.tvTotalAmount = null;
    target.cvMain = null;
  }
}
