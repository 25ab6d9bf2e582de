/*
 * Binds the edit-address layout to EditAddressActivity. The constructor looks up each annotated
 * view, stores it in the activity's field, and routes clicks on the four tappable views to
 * onViewClicked, which tells them apart by id. The clickable views are also kept here, so unbind
 * can remove their listeners and clear every reference. After unbind the binding cannot be used
 * again.
 */
package com.daltavio.module.mine.addressManager;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private EditAddressActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View contactView;

  private View saveView;

  private View toolbarRightTitleView;

  private View chooseAddressView;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent from the
    // layout.
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhone = Utils.findRequiredViewAsType(source, R.id.et_receiver_phone, "field 'etReceiverPhone'", EditText.class);
    // Fetched as a plain view first because the same view is both a bound field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_contact, "field 'ivContact' and method 'onViewClicked'");
    target.ivContact = Utils.castView(view, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    contactView = view;
    // The debouncing wrapper ignores further taps until the main thread has moved past the current
    // one, then passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.tvCharNumber = Utils.findRequiredViewAsType(source, R.id.tv_char_number, "field 'tvCharNumber'", TextView.class);
    target.cbSetDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'cbSetDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last two views have no field and serve only as click sources, but they must still be
    // present in the layout.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_righttitle, "method 'onViewClicked'");
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_address, "method 'onViewClicked'");
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.etReceiverName = null;
    target.etReceiverPhone = null;
    target.ivContact = null;
    target.tvSelectAddress = null;
    target.etAddressDetail = null;
    target.tvCharNumber = null;
    target.cbSetDefault = null;
    target.tvSave = null;

    // Listeners are removed so the views no longer hold this binding's callbacks.
    contactView.setOnClickListener(null);
    contactView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
  }
}
