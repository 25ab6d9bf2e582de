/*
 * Binds the close icon, reason text box and submit text of a WriteHesitationDialog from a source
 * view, routing clicks on the icon and submit text to the dialog's onViewClicked via debounced
 * listeners. unbind nulls those fields, removes both listeners and throws if called again.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class WriteHesitationDialog_ViewBinding implements Unbinder {
  private WriteHesitationDialog target;

  private View closeView;
  private View submitView;

  public WriteHesitationDialog_ViewBinding(final WriteHesitationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so unbind can remove this listener later.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text box gets no click handler, so no view is kept for it in unbind.
    target.etFailReason = Utils.findRequiredViewAsType(source, R.id.et_fail_reason, "field 'etFailReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reason_submit, "field 'tvReasonSubmit' and method 'onViewClicked'");
    target.tvReasonSubmit = Utils.castView(view, R.id.tv_reason_submit, "field 'tvReasonSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WriteHesitationDialog target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etFailReason = null;
    target.tvReasonSubmit = null;

    // Listeners are detached so the views stop referencing the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
