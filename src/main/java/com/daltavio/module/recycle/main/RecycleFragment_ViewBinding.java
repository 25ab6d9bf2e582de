/*
 * Connects a RecycleFragment to its layout. The constructor looks up each required view by id in
 * the source view, casts it to the expected type and stores it in the fragment's fields. It also
 * wires three views to the fragment's onViewClicked. Those three clickable views are kept here as
 * well, so unbind can detach their listeners. unbind may run at most once after construction; it
 * clears the fragment's view fields first and then removes the listeners.
 */
package com.daltavio.module.recycle.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.MapContainer;
import com.daltavio.widget.MyScrollView;
import com.daltavio.widget.NRecyclerView;
import com.daltavio.widget.TipLayout;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * @desc 回收Fragment绑定类
 */

public class RecycleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private RecycleFragment target;

  /**
   * Kept only so unbind can remove the click listener later; the same holds for the two fields
   * below.
   */
  private View viewTvViewMore;

  private View viewTvAddress;

  private View viewIvReLocation;

  public RecycleFragment_ViewBinding(final RecycleFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type, so
    // the layout must contain every id bound here.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.recycle_fragment_mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_more, "field 'tvViewMore' and method 'onViewClicked'");
    target.tvViewMore = Utils.castView(view, R.id.tv_view_more, "field 'tvViewMore'", TextView.class);
    viewTvViewMore = view;
    // The debouncing listener drops repeated clicks arriving before the next main-thread frame,
    // then forwards the clicked view, so one onViewClicked serves all three sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NRecyclerView.class);
    target.llMainView = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'llMainView'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etInputAddress'", EditText.class);
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", MapContainer.class);
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarDelete = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_delete, "field 'ivToolbarDelete'", ImageView.class);
    target.tvToolbarRighttitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_righttitle, "field 'tvToolbarRighttitle'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'llTop2'", LinearLayout.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    // iv_reLocation is bound only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.iv_reLocation, "method 'onViewClicked'");
    viewIvReLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecycleFragment target = this.target;
    // A second call finds target null and throws rather than touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvViewMore = null;
    target.recyclerView = null;
    target.llMainView = null;
    target.nestedScrollView = null;
    target.tvAddress = null;
    target.etInputAddress = null;
    target.mMapContainer = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivToolbarDelete = null;
    target.tvToolbarRighttitle = null;
    target.llTop = null;
    target.llTop2 = null;
    target.mTipLayout = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the fragment.
    viewTvViewMore.setOnClickListener(null);
    viewTvViewMore = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewIvReLocation.setOnClickListener(null);
    viewIvReLocation = null;
  }
}
