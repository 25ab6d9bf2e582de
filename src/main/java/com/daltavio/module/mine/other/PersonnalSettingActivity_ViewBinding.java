/*
 * Wires PersonnalSettingActivity's @BindView fields and @OnClick handler to the inflated layout,
 * in the form ButterKnife generates. The constructor looks up every view, assigns it to the
 * activity's fields, and routes avatar and save clicks to onViewClicked. unbind reverses this,
 * clearing the fields and listeners. It may be called only once.
 */
package com.daltavio.module.mine.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.CircleImageView;

public class PersonnalSettingActivity_ViewBinding implements Unbinder {
  private PersonnalSettingActivity target;

  private View viewCivAvatar;

  private View viewTvSave;

  @UiThread
  public PersonnalSettingActivity_ViewBinding(final PersonnalSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onViewClicked'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    // The raw view is kept so unbind can detach its listener later, after the target field is
    // cleared.
    viewCivAvatar = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a double tap does not open
    // the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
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
    PersonnalSettingActivity target = this.target;
    // A second unbind is an error because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.etNickname = null;
    target.etRealName = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.tvSave = null;

    // Listeners are removed so the detached views no longer hold a reference to the activity.
    viewCivAvatar.setOnClickListener(null);
    viewCivAvatar = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
