/*
 * Connects every widget of the cooperation form layout to its field on CooperateFragment, and
 * routes clicks on the toolbar's right title and on the address-choosing row to the fragment's
 * onViewClicked. The constructor finds each view by resource id under the given root and fails at
 * once if one is missing or has the wrong class. unbind undoes this: it nulls every field it set
 * and detaches the two click listeners it attached. The two listener-bearing views are also held
 * here so that unbind can reach them. A binding can be cleared once; a second unbind throws.
 */
package com.daltavio.module.cooperate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.AmountView;

public class CooperateFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set back to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CooperateFragment target;

  /**
   * Kept only so unbind can remove the click listener from the address-choosing row.
   */
  private View chooseAddressView;

  /**
   * Kept only so unbind can remove the click listener from the toolbar's right title.
   */
  private View toolbarRighttitleView;

  /**
   * target is final because both anonymous click listeners capture it to forward clicks.
   */
  public CooperateFragment_ViewBinding(final CooperateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is absent under source or the view is not of the given class.
    target.etApplyUnit = Utils.findRequiredViewAsType(source, R.id.et_apply_unit, "field 'etApplyUnit'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.tvChooseAddress = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tvChooseAddress'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.cbDrink = Utils.findRequiredViewAsType(source, R.id.cb_drink, "field 'cbDrink'", CheckBox.class);
    target.cbLunchBox = Utils.findRequiredViewAsType(source, R.id.cb_lunch_box, "field 'cbLunchBox'", CheckBox.class);
    target.cbEntire = Utils.findRequiredViewAsType(source, R.id.cb_entire, "field 'cbEntire'", CheckBox.class);
    target.etOtherSpecificNeed = Utils.findRequiredViewAsType(source, R.id.et_other_specific_need, "field 'etOtherSpecificNeed'", EditText.class);
    target.tvWordNum = Utils.findRequiredViewAsType(source, R.id.tv_word_num, "field 'tvWordNum'", TextView.class);
    target.tvSubmitApply = Utils.findRequiredViewAsType(source, R.id.tv_submit_apply, "field 'tvSubmitApply'", TextView.class);
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarDelete = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_delete, "field 'ivToolbarDelete'", ImageView.class);
    // Lookup and cast are split here because the same view is both stored in a field and given a
    // click listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_righttitle, "field 'tvToolbarRighttitle' and method 'onViewClicked'");
    target.tvToolbarRighttitle = Utils.castView(view, R.id.tv_toolbar_righttitle, "field 'tvToolbarRighttitle'", TextView.class);
    toolbarRighttitleView = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same fragment method, which receives the clicked view as
        // its argument.
        target.onViewClicked(p0);
      }
    });
    // The three AmountView fields are bound in the same way as the other fields, typed to the
    // project's own widget class.
    target.avDrink = Utils.findRequiredViewAsType(source, R.id.av_drink, "field 'avDrink'", AmountView.class);
    target.avLunchBox = Utils.findRequiredViewAsType(source, R.id.av_lunch_box, "field 'avLunchBox'", AmountView.class);
    target.avEntire = Utils.findRequiredViewAsType(source, R.id.av_entire, "field 'avEntire'", AmountView.class);
    // Second clickable view, handled exactly like the toolbar title: stored in a field, kept for
    // unbind, and forwarded to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "field 'llChooseAddress' and method 'onViewClicked'");
    target.llChooseAddress = Utils.castView(view, R.id.ll_choose_address, "field 'llChooseAddress'", LinearLayout.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rb-named fields are bound as CheckBox, so the layout must declare CheckBox views (or
    // subclasses) under these ids.
    target.rbShopmall = Utils.findRequiredViewAsType(source, R.id.rb_shopmall, "field 'rbShopmall'", CheckBox.class);
    target.rbPedestrian = Utils.findRequiredViewAsType(source, R.id.rb_pedestrian, "field 'rbPedestrian'", CheckBox.class);
    target.rbOfficeBuilding = Utils.findRequiredViewAsType(source, R.id.rb_office_building, "field 'rbOfficeBuilding'", CheckBox.class);
    target.rbCommunity = Utils.findRequiredViewAsType(source, R.id.rb_community, "field 'rbCommunity'", CheckBox.class);
    target.rbSchool = Utils.findRequiredViewAsType(source, R.id.rb_school, "field 'rbSchool'", CheckBox.class);
    target.rbAirport = Utils.findRequiredViewAsType(source, R.id.rb_airport, "field 'rbAirport'", CheckBox.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", CheckBox.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.cbSimpleRecoveryCabinet = Utils.findRequiredViewAsType(source, R.id.cb_simple_recovery_cabinet, "field 'cbSimpleRecoveryCabinet'", CheckBox.class);
    // Last lookup; if any earlier lookup threw, the fragment is left with only some of its fields
    // set.
    target.avSimpleRecoveryCabinet = Utils.findRequiredViewAsType(source, R.id.av_simple_recovery_cabinet, "field 'avSimpleRecoveryCabinet'", AmountView.class);
  }

  @Override
  public void unbind() {
    CooperateFragment target = this.target;
    // Guards against clearing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment.
    this.target = null;

    // Every field the constructor assigned is nulled so the fragment stops holding views after its
    // layout goes away.
    target.etApplyUnit = null;
    target.etContacts = null;
    target.etContactPhone = null;
    target.tvChooseAddress = null;
    target.etAddressDetail = null;
    target.etOther = null;
    target.cbDrink = null;
    target.cbLunchBox = null;
    target.cbEntire = null;
    target.etOtherSpecificNeed = null;
    target.tvWordNum = null;
    target.tvSubmitApply = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivToolbarDelete = null;
    target.tvToolbarRighttitle = null;
    target.avDrink = null;
    target.avLunchBox = null;
    target.avEntire = null;
    target.llChooseAddress = null;
    target.rbShopmall = null;
    target.rbPedestrian = null;
    target.rbOfficeBuilding = null;
    target.rbCommunity = null;
    target.rbSchool = null;
    target.rbAirport = null;
    target.rbOther = null;
    target.tvAmount = null;
    target.cbSimpleRecoveryCabinet = null;
    target.avSimpleRecoveryCabinet = null;

    // The anonymous listeners capture the fragment; removing them stops the views from keeping the
    // fragment reachable.
    toolbarRighttitleView.setOnClickListener(null);
    toolbarRighttitleView = null;
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
  }
}
