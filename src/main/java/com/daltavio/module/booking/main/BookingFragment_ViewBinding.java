/*
 * Binds BookingFragment's view fields to views found under the given root and wires three of them
 * (iv_scan, tv_deposit, ll_search_field) to the fragment's single onViewClicked handler. The
 * constructor does every lookup at once, and unbind reverses it by nulling each field on the
 * fragment and detaching the three listeners. The binding holds the fragment in target until
 * unbind, and unbind may run only once.
 */
package com.daltavio.module.booking.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.daltavio.R;
import com.daltavio.widget.ClearEditText;
import com.daltavio.widget.TipLayout;
import com.youth.banner.Banner;

public class BookingFragment_ViewBinding implements Unbinder {
  private BookingFragment target;

  /**
   * Views that received a click listener are kept here only so that unbind can remove those
   * listeners later.
   */
  private View ivScanClick;
  private View tvDepositClick;
  private View llSearchFieldClick;

  /**
   * Each required lookup throws an exception naming the quoted field when its id is missing from
   * source, so the layout must contain every id listed here.
   */
  public BookingFragment_ViewBinding(final BookingFragment target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_index, "field 'mBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanClick = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etInputAddress = Utils.findRequiredViewAsType(source, R.id.et_input_address, "field 'etInputAddress'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_deposit, "field 'tvDeposit' and method 'onViewClicked'");
    target.tvDeposit = Utils.castView(view, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    tvDepositClick = view;
    // Same handler as iv_scan, so onViewClicked has to tell the three sources apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.ivToolbarBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'ivToolbarBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivToolbarDelete = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_delete, "field 'ivToolbarDelete'", ImageView.class);
    target.tvToolbarRighttitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_righttitle, "field 'tvToolbarRighttitle'", TextView.class);
    // The search field is bound both as a field and as a click source, and its view is kept in
    // llSearchFieldClick for unbind.
    view = Utils.findRequiredView(source, R.id.ll_search_field, "field 'mLlSearchField' and method 'onViewClicked'");
    target.mLlSearchField = Utils.castView(view, R.id.ll_search_field, "field 'mLlSearchField'", LinearLayout.class);
    llSearchFieldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSearchRecycleView = Utils.findRequiredViewAsType(source, R.id.search_recycleView, "field 'mSearchRecycleView'", RecyclerView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
    target.ervBookingGoodsTitle = Utils.findRequiredViewAsType(source, R.id.erv_booking_goods_title, "field 'ervBookingGoodsTitle'", EasyRecyclerView.class);
    target.ervBookingGoodsContent = Utils.findRequiredViewAsType(source, R.id.erv_booking_goods_content, "field 'ervBookingGoodsContent'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookingFragment target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first drops the binding's own reference to the fragment, while the steps
    // below keep working through the local copy.
    this.target = null;

    target.mBanner = null;
    target.ivScan = null;
    target.etInputAddress = null;
    target.tvDeposit = null;
    target.llTip = null;
    target.ivToolbarBack = null;
    target.tvToolbarTitle = null;
    target.ivToolbarDelete = null;
    target.tvToolbarRighttitle = null;
    target.mLlSearchField = null;
    target.mSearchRecycleView = null;
    target.mTipLayout = null;
    target.ervBookingGoodsTitle = null;
    target.ervBookingGoodsContent = null;

    // Each anonymous listener captures the fragment, so removing them stops the views from keeping
    // it reachable.
    ivScanClick.setOnClickListener(null);
    ivScanClick = null;
    tvDepositClick.setOnClickListener(null);
    tvDepositClick = null;
    llSearchFieldClick.setOnClickListener(null);
    llSearchFieldClick = null;
  }
}
