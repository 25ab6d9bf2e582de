/*
 * Connects the three views of the QR screen to MyRecycleCodeActivity. Each view is looked up by id
 * in the source view, cast to its field type and assigned, and its clicks pass through a
 * debouncing listener to onViewClicked. The views are also kept here so that unbind can detach
 * those listeners, and unbind may run only once.
 */
package com.daltavio.module.recycle.myRecycleCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class MyRecycleCodeActivity_ViewBinding implements Unbinder {
  private MyRecycleCodeActivity target;

  private View ivCodeView;

  private View ivBigView;

  private View tvRefreshView;

  public MyRecycleCodeActivity_ViewBinding(final MyRecycleCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a renamed
    // id shows up as soon as the screen is bound.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_big, "field 'ivBig' and method 'onViewClicked'");
    target.ivBig = Utils.castView(view, R.id.iv_big, "field 'ivBig'", ImageView.class);
    ivBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecycleCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.ivBig = null;
    target.tvRefresh = null;

    // Removing the listeners drops the references to the activity that the views would otherwise
    // keep through them.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    ivBigView.setOnClickListener(null);
    ivBigView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
