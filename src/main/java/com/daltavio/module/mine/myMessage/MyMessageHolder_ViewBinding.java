/*
 * Butter Knife binding for MyMessageHolder. The constructor finds the four row views in source by
 * id and assigns them to the holder's package-private fields. findRequiredViewAsType fails when an
 * id is absent or the view has the wrong type. unbind clears those fields.
 */
package com.daltavio.module.mine.myMessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class MyMessageHolder_ViewBinding implements Unbinder {
  private MyMessageHolder target;

  public MyMessageHolder_ViewBinding(MyMessageHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageHolder target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llMain = null;
  }
}
