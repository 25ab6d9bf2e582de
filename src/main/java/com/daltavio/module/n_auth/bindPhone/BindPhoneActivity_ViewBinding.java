/*
 * Connects BindPhoneActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view, stores it in the target's fields and routes clicks on
 * get-code and bind to onViewClicked; unbind reverses this and may run only once.
 */
package com.daltavio.module.n_auth.bindPhone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View getCodeView;

  private View bindView;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // Kept so unbind can remove the listener after the target's fields are nulled.
    getCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvBind = null;

    // The listeners reference the target, so removing them stops the views from holding on to the
    // activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
