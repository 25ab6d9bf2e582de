/*
 * Connects the eleven views of one floor row in a RecyclePointFloorRightHolder. The constructor
 * looks each one up by id in the item view and stores it in the holder's field, and unbind sets
 * the same eleven fields back to null. The holder can use these fields only after construction;
 * after unbind they are null again, and a second unbind throws.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;

public class RecyclePointFloorRightHolder_ViewBinding implements Unbinder {
  private RecyclePointFloorRightHolder target;

  public RecyclePointFloorRightHolder_ViewBinding(RecyclePointFloorRightHolder target, View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    // R.id.progressBar must be the app's CircleProgressBar, not a platform ProgressBar, or this
    // lookup throws.
    target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mCircleProgressBar'", CircleProgressBar.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor, "field 'tvFloor'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvFloorDetail = Utils.findRequiredViewAsType(source, R.id.tv_floor_detail, "field 'tvFloorDetail'", TextView.class);
    target.tvPictureNum = Utils.findRequiredViewAsType(source, R.id.tv_picture_num, "field 'tvPictureNum'", TextView.class);
    target.tvRecycleNum = Utils.findRequiredViewAsType(source, R.id.tv_recycle_num, "field 'tvRecycleNum'", TextView.class);
    target.llRecyclePoint = Utils.findRequiredViewAsType(source, R.id.ll_recycle_point, "field 'llRecyclePoint'", LinearLayout.class);
    // The quoted field names only feed the error text when a lookup fails; nothing at runtime has
    // to match them.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.flPicture = Utils.findRequiredViewAsType(source, R.id.fl_picture, "field 'flPicture'", FrameLayout.class);
    target.tvCabinetIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_introduce, "field 'tvCabinetIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclePointFloorRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.mCircleProgressBar = null;
    target.tvFloor = null;
    target.tvStatus = null;
    target.tvFloorDetail = null;
    target.tvPictureNum = null;
    target.tvRecycleNum = null;
    target.llRecyclePoint = null;
    target.mWebView = null;
    target.flPicture = null;
    target.tvCabinetIntroduce = null;
  }
}
