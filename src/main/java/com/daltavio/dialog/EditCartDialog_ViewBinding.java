/*
 * Connects the cart-edit dialog's title and amount field to views in a source view, and sends
 * clicks on decrease, increase, cancel and confirm to onViewClicked. The four clickable views have
 * no fields on the dialog; they are kept here only so unbind can remove their listeners. unbind
 * clears everything and throws on a second call.
 */
package com.daltavio.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class EditCartDialog_ViewBinding implements Unbinder {
  private EditCartDialog target;

  private View decreaseView;

  private View increaseView;

  private View cancelView;

  private View confirmView;

  public EditCartDialog_ViewBinding(final EditCartDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts it, and fails if the id is missing or the
    // type does not match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_Amount, "field 'etAmount'", EditText.class);
    // The description names only the method because this view is not stored in any dialog field.
    view = Utils.findRequiredView(source, R.id.btnDecrease, "method 'onViewClicked'");
    decreaseView = view;
    // Debouncing drops rapid repeat taps, so one fast double tap moves the amount by one step, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIncrease, "method 'onViewClicked'");
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditCartDialog target = this.target;
    // A null target means unbind already ran; clearing it right after makes the method single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.etAmount = null;

    // Detaching each listener stops the buttons from calling the dialog once the bindings are
    // cleared.
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
