/*
 * Connects the save and cancel views of SavePictureDialog to its onViewClicked and detaches them
 * again in unbind. Both ids must exist in the layout, or construction throws.
 */
package com.daltavio.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class SavePictureDialog_ViewBinding implements Unbinder {
  private SavePictureDialog target;

  /**
   * Kept only so unbind can remove the listener, because the dialog holds no field for this view.
   */
  private View saveView;

  private View cancelView;

  public SavePictureDialog_ViewBinding(SavePictureDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SavePictureDialog target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener captures the dialog, so it is cleared to stop the view from keeping the dialog
    // reachable.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
