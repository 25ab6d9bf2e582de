/*
 * Links TipDialog's annotated fields to views found in a source view, and sends taps on the cancel
 * and confirm views to the dialog's onViewClicked through debouncing listeners. unbind clears the
 * fields and detaches both listeners, and a second call throws IllegalStateException.
 */
package com.daltavio.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  /**
   * Held separately so unbind can still reach the two clickable views after the dialog's fields
   * are set to null.
   */
  private View tvCancelView;
  private View tvConfirmView;

  public TipDialog_ViewBinding(TipDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_line is looked up as a plain View with no cast, because the dialog only changes its
    // visibility. ly_view must be a ViewGroup because setCustomView adds children to it.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mView = Utils.findRequiredViewAsType(source, R.id.ly_view, "field 'mView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvCancel = null;
    target.mTvConfirm = null;
    target.mVLine = null;
    target.mView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
