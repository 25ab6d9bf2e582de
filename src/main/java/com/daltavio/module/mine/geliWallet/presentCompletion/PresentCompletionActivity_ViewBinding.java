/*
 * Connects the completion activity to its layout. The constructor looks up the return button,
 * stores it in the activity's field and routes its clicks to onViewClicked. unbind undoes both, so
 * the activity no longer holds the view or receives its clicks.
 */
package com.daltavio.module.mine.geliWallet.presentCompletion;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class PresentCompletionActivity_ViewBinding implements Unbinder {
  private PresentCompletionActivity target;

  private View returnButtonView;

  public PresentCompletionActivity_ViewBinding(final PresentCompletionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so a missing button fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.btn_presentcompletion_return, "field 'btnRetrun' and method 'onViewClicked'");
    target.btnRetrun = Utils.castView(view, R.id.btn_presentcompletion_return, "field 'btnRetrun'", Button.class);
    returnButtonView = view;
    // The debouncing listener drops taps that arrive before the previous tap has been released,
    // then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PresentCompletionActivity target = this.target;
    // A second unbind call throws here instead of clearing references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRetrun = null;

    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}
