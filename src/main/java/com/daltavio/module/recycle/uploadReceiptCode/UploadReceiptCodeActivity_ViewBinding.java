/*
 * Looks up the activity's three views by id and assigns them to its fields. Each view gets a
 * debouncing click listener that forwards to onViewClicked, which tells the views apart by id.
 * unbind clears the target first, so a second call throws; it then nulls the fields and removes
 * each listener.
 */
package com.daltavio.module.recycle.uploadReceiptCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;

public class UploadReceiptCodeActivity_ViewBinding implements Unbinder {
  private UploadReceiptCodeActivity target;

  /**
   * The three view references are kept apart from the target's fields so that unbind can still
   * reach the views and detach their listeners after the fields are nulled.
   */
  private View uploadView;

  private View pictureView;

  private View confirmView;

  public UploadReceiptCodeActivity_ViewBinding(final UploadReceiptCodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'mImageView' and method 'onViewClicked'");
    target.mImageView = Utils.castView(view, R.id.iv_picture, "field 'mImageView'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadReceiptCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUpload = null;
    target.mImageView = null;
    target.tvConfirm = null;

    // Each listener captures the activity as target, so removing the listeners leaves the views
    // with no reference back to it.
    uploadView.setOnClickListener(null);
    uploadView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
