/*
 * Binds the question list screen's RecyclerView and tip layout from its layout by id. unbind
 * clears both fields and may run only once.
 */
package com.daltavio.module.mine.commentQuestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class CommentQuestionActivity_ViewBinding implements Unbinder {
  private CommentQuestionActivity target;

  public CommentQuestionActivity_ViewBinding(CommentQuestionActivity target, View source) {
    this.target = target;

    // The required-view lookup throws if the id is missing from the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    CommentQuestionActivity target = this.target;
    // Calling unbind again throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTipLayout = null;
  }
}
