/*
 * Finds the title TextView in the row view and stores it in the holder, throwing on a missing id
 * or wrong type; unbind clears the field and throws if repeated.
 */
package com.daltavio.module.mine.commentQuestion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class CommentQuestionHolder_ViewBinding implements Unbinder {
  private CommentQuestionHolder target;

  public CommentQuestionHolder_ViewBinding(CommentQuestionHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentQuestionHolder target = this.target;
    // target was nulled by the first unbind, so this rejects a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
