/*
 * Sets the holder's label and checkable price fields from the item view by id, throwing if either
 * id is missing. unbind nulls both fields.
 */
package com.daltavio.module.booking.deposit.UpGradeDeposit;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class UpGradeDepositHolder_ViewBinding implements Unbinder {
  private UpGradeDepositHolder target;

  public UpGradeDepositHolder_ViewBinding(UpGradeDepositHolder target, View source) {
    this.target = target;

    target.mTvUpNum = Utils.findRequiredViewAsType(source, R.id.tv_up_num, "field 'mTvUpNum'", TextView.class);
    target.mCtv = Utils.findRequiredViewAsType(source, R.id.ctv, "field 'mCtv'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    UpGradeDepositHolder target = this.target;
    // target was cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUpNum = null;
    target.mCtv = null;
  }
}
