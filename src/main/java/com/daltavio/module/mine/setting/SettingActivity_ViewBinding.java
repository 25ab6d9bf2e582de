/*
 * Binds SettingActivity's five setting rows and the logout text to its fields and to its single
 * onViewClicked handler, in the form ButterKnife generates. Each clickable view is looked up, cast
 * if it backs a field, kept in a private field, and given a debouncing listener that forwards to
 * the activity. unbind clears the activity's fields, detaches every listener and drops the stored
 * views. A second call throws.
 */
package com.daltavio.module.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.MySettingView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewSvPayPwdSetting;

  private View viewSvLoginPwdSetting;

  private View viewSvAboutUs;

  private View viewSvClearCache;

  private View viewSvCheckUpdate;

  private View viewTvLogout;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The message names both the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.sv_pay_pwd_setting, "field 'svPayPwdSetting' and method 'onViewClicked'");
    // castView checks that the view really is a MySettingView before it is assigned to the field.
    target.svPayPwdSetting = Utils.castView(view, R.id.sv_pay_pwd_setting, "field 'svPayPwdSetting'", MySettingView.class);
    viewSvPayPwdSetting = view;
    // The debouncing wrapper ignores rapid repeat taps, so one burst of taps opens one screen or
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_login_pwd_setting, "field 'svLoginPwdSetting' and method 'onViewClicked'");
    target.svLoginPwdSetting = Utils.castView(view, R.id.sv_login_pwd_setting, "field 'svLoginPwdSetting'", MySettingView.class);
    viewSvLoginPwdSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_about_us, "field 'svAboutUs' and method 'onViewClicked'");
    target.svAboutUs = Utils.castView(view, R.id.sv_about_us, "field 'svAboutUs'", MySettingView.class);
    viewSvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_clear_cache, "field 'svClearCache' and method 'onViewClicked'");
    target.svClearCache = Utils.castView(view, R.id.sv_clear_cache, "field 'svClearCache'", MySettingView.class);
    viewSvClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_check_update, "field 'svCheckUpdate' and method 'onViewClicked'");
    target.svCheckUpdate = Utils.castView(view, R.id.sv_check_update, "field 'svCheckUpdate'", MySettingView.class);
    viewSvCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logout view is bound only for clicks. The activity has no field for it, so no castView
    // is needed and unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind: target becomes null on the first call, just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after its layout is torn down.
    target.svPayPwdSetting = null;
    target.svLoginPwdSetting = null;
    target.svAboutUs = null;
    target.svClearCache = null;
    target.svCheckUpdate = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    viewSvPayPwdSetting.setOnClickListener(null);
    viewSvPayPwdSetting = null;
    viewSvLoginPwdSetting.setOnClickListener(null);
    viewSvLoginPwdSetting = null;
    viewSvAboutUs.setOnClickListener(null);
    viewSvAboutUs = null;
    viewSvClearCache.setOnClickListener(null);
    viewSvClearCache = null;
    viewSvCheckUpdate.setOnClickListener(null);
    viewSvCheckUpdate = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
  }
}
