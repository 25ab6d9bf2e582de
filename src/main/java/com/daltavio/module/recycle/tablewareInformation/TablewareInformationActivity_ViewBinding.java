/*
 * Binds the activity's three view fields to views found by id under the given root, and sends
 * picture clicks through a debouncing listener to onViewClicked. unbind undoes this only once: it
 * clears the target, nulls the fields and detaches the listener, and it throws if called again.
 */
package com.daltavio.module.recycle.tablewareInformation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;

public class TablewareInformationActivity_ViewBinding implements Unbinder {
  private TablewareInformationActivity target;

  /**
   * Kept apart from the target's field so that unbind can still reach the view and detach its
   * listener after that field is nulled.
   */
  private View tablewarePictureView;

  public TablewareInformationActivity_ViewBinding(final TablewareInformationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_tableware_picture, "field 'ivTablewarePicture' and method 'onViewClicked'");
    target.ivTablewarePicture = Utils.castView(view, R.id.iv_tableware_picture, "field 'ivTablewarePicture'", ImageView.class);
    tablewarePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.tableware_progressBar, "field 'mCircleProgressBar'", CircleProgressBar.class);
    target.rvRecyclePoint = Utils.findRequiredViewAsType(source, R.id.rv_recycle_point, "field 'rvRecyclePoint'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TablewareInformationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTablewarePicture = null;
    target.mCircleProgressBar = null;
    target.rvRecyclePoint = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captures as target.
    tablewarePictureView.setOnClickListener(null);
    tablewarePictureView = null;
  }
}
