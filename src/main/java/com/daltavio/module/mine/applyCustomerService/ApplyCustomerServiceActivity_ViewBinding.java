/*
 * Binds each annotated view field of the activity from the source view and wires the toolbar's
 * right-hand title to onViewClicked. Each findRequired call throws when its id is missing, and the
 * field or method name in its message says which binding failed. The binding keeps a reference to
 * the activity until unbind clears the fields, detaches the click listener and drops the
 * reference.
 */
package com.daltavio.module.mine.applyCustomerService;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ApplyCustomerServiceActivity_ViewBinding implements Unbinder {
  private ApplyCustomerServiceActivity activity;

  /**
   * Kept so unbind can remove the click listener it installs.
   */
  private View rightTitleView;

  public ApplyCustomerServiceActivity_ViewBinding(ApplyCustomerServiceActivity activity,
      View source) {
    this.activity = activity;

    activity.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    activity.etQuestionDescription = Utils.findRequiredViewAsType(source, R.id.et_question_description, "field 'etQuestionDescription'", EditText.class);
    activity.etInputContact = Utils.findRequiredViewAsType(source, R.id.et_input_contact, "field 'etInputContact'", EditText.class);
    activity.etInputContactPhone = Utils.findRequiredViewAsType(source, R.id.et_input_contact_phone, "field 'etInputContactPhone'", EditText.class);
    activity.tvCommentQuestion = Utils.findRequiredViewAsType(source, R.id.tv_comment_question, "field 'tvCommentQuestion'", TextView.class);
    activity.tvOnlineService = Utils.findRequiredViewAsType(source, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
    activity.imageGridView = Utils.findRequiredViewAsType(source, R.id.gv_image_list, "field 'imageGridView'", GridView.class);
    activity.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_toolbar_righttitle, "method 'onViewClicked'");
    rightTitleView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCustomerServiceActivity target = activity;
    // activity is set to null right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.flowLayout = null;
    target.etQuestionDescription = null;
    target.etInputContact = null;
    target.etInputContactPhone = null;
    target.tvCommentQuestion = null;
    target.tvOnlineService = null;
    target.imageGridView = null;
    target.tvTip = null;

    // The listener is cleared before the reference is dropped, so the view no longer calls into
    // the unbound activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
  }
}
