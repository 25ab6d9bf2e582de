/*
 * Finds the e-mail field and the send button in the source view at construction. unbind clears the
 * field and detaches the listener, and the target field doubles as the bound flag.
 */
package com.daltavio.module.mine.downloadInvoice;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds the e-mail field and routes taps on the send button to onViewClicked.
 */
public class DownloadInvoiceActivity_ViewBinding implements Unbinder {
  private DownloadInvoiceActivity target;

  private View sendView;

  public DownloadInvoiceActivity_ViewBinding(final DownloadInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // The send button has no field in the activity, so it is held here only to remove its listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    sendView = view;
    // Debounced: a tap arriving before the previous one is handled is dropped, which limits
    // duplicate send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DownloadInvoiceActivity target = this.target;
    // target is already null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
