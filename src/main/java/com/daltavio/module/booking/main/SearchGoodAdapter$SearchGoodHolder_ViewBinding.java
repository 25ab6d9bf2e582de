/*
 * Fills the five view fields of a SearchGoodHolder from the given root view and clears them again
 * on unbind.
 */
package com.daltavio.module.booking.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.utils.glide.CircleProgressBar;

public class SearchGoodAdapter$SearchGoodHolder_ViewBinding implements Unbinder {
  private SearchGoodAdapter.SearchGoodHolder target;

  /**
   * Every lookup is required: an id missing from source throws an exception naming the quoted
   * field, so the item layout must hold all five ids.
   */
  public SearchGoodAdapter$SearchGoodHolder_ViewBinding(SearchGoodAdapter.SearchGoodHolder target, View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.mCircleProgressBar = Utils.findRequiredViewAsType(source, R.id.search_progressBar, "field 'mCircleProgressBar'", CircleProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchGoodAdapter.SearchGoodHolder target = this.target;
    // unbind works only once, and a second call throws because target is already null. No
    // listeners are attached here, so clearing the fields is all unbind does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.llMain = null;
    target.mCircleProgressBar = null;
  }
}
