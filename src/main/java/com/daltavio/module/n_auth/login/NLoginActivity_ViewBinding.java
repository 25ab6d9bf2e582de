/*
 * Wires NLoginActivity's fields and its shared click handler to the views in its layout. The
 * constructor fills four fields and gives get-code, login and the WeChat icon a debounced listener
 * that forwards each click to onViewClicked. It keeps those three views so unbind can clear the
 * fields and listeners, once only.
 */
package com.daltavio.module.n_auth.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class NLoginActivity_ViewBinding implements Unbinder {
  private NLoginActivity target;

  private View getCodeView;

  private View loginView;

  private View wechatView;

  public NLoginActivity_ViewBinding(final NLoginActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes construction throw, and the message names the field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    getCodeView = view;
    // The debounced listener drops a click that arrives before the main thread has handled the
    // previous one, so quick repeats send one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The WeChat icon has only a click binding and no field, so it is found by id but never cast.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NLoginActivity target = this.target;
    // Calling unbind a second time throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvLogin = null;

    getCodeView.setOnClickListener(null);
    getCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    // Removing the listeners ends the views' references to the activity through the click
    // handlers.
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
