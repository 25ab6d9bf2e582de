/*
 * Connects the recycling point screen's views to RecyclePointDetailActicity. Eight views are
 * looked up by id and assigned to the activity's fields. The scan and navigate views get
 * debouncing click listeners that call onViewClicked. unbind clears the fields and listeners and
 * throws if called a second time.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltavio.R;
import com.daltavio.widget.verticalTabLayout.VerticalTabLayout;
import com.daltavio.widget.verticalTabLayout.VerticalViewPager;
import com.youth.banner.Banner;

public class RecyclePointDetailActicity_ViewBinding implements Unbinder {
  private RecyclePointDetailActicity target;

  private View tvScanView;

  private View tvGoView;

  public RecyclePointDetailActicity_ViewBinding(final RecyclePointDetailActicity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It fails with the given description if
    // the id is missing or the view has another type.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'mBanner'", Banner.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'verticalViewPager'", VerticalViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInstance = Utils.findRequiredViewAsType(source, R.id.tv_instance, "field 'tvInstance'", TextView.class);
    target.tvCabinetType = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_type, "field 'tvCabinetType'", TextView.class);
    // The navigate view is looked up only for its click and has no field in the activity. It is
    // kept here just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecyclePointDetailActicity target = this.target;
    // Reading target and then clearing it first means a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.tvAddress = null;
    target.tvAddressDetail = null;
    target.tablayout = null;
    target.verticalViewPager = null;
    target.tvScan = null;
    target.tvInstance = null;
    target.tvCabinetType = null;

    tvScanView.setOnClickListener(null);
    tvScanView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
