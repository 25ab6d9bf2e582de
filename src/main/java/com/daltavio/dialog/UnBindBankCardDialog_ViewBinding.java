/*
 * Wires the unbind and cancel text views of an UnBindBankCardDialog from a source view and sends
 * clicks on both to the dialog's onViewClicked through debounced listeners. unbind reverses this
 * by clearing the dialog's view fields and the listeners, and it may run only once.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class UnBindBankCardDialog_ViewBinding implements Unbinder {
  private UnBindBankCardDialog target;

  private View unbindView;
  private View cancelView;

  public UnBindBankCardDialog_ViewBinding(final UnBindBankCardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind' and method 'onViewClicked'");
    target.tvUnbind = Utils.castView(view, R.id.tv_unbind, "field 'tvUnbind'", TextView.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindBankCardDialog target = this.target;
    // A second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnbind = null;
    target.tvCancel = null;

    // Removing the listeners drops their hold on the dialog.
    unbindView.setOnClickListener(null);
    unbindView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
