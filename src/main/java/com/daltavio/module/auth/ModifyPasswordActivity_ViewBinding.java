/*
 * Looks up each view of the password screen in the source view, stores it in the activity's
 * package-visible fields, and routes taps on the get-code and confirm buttons to onViewClicked.
 * The two clickable views are also kept in fields of their own, so unbind can detach their
 * listeners after the activity's fields are cleared. unbind nulls target first, so calling it a
 * second time throws.
 */
package com.daltavio.module.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as already cleared.
   */
  private ModifyPasswordActivity target;

  /**
   * Kept only so unbind can remove this button's listener, because the matching activity field is
   * cleared before that step.
   */
  private View getCodeView;

  private View confirmView;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time rather than on first use.
    target.llModifyPassword = Utils.findRequiredViewAsType(source, R.id.ll_modify_password, "field 'llModifyPassword'", LinearLayout.class);
    target.tvPayPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_pwd_tip, "field 'tvPayPwdTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // Found once as a plain View, so the same instance serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // which limits double requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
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
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llModifyPassword = null;
    target.tvPayPwdTip = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etNewPassword = null;
    target.tvConfirm = null;

    // Listeners are removed through the held views rather than the activity fields, which are
    // already null at this point.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
