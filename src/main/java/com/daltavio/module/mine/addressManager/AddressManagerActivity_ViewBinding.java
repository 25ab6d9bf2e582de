/*
 * Connects the address screen's list, refresh container, add-address row, and tip layout to the
 * activity's fields, and sends clicks on the add row to the activity's onViewClicked. unbind nulls
 * those fields and removes that click listener, and it may run only once.
 */
package com.daltavio.module.mine.addressManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private AddressManagerActivity target;

  /**
   * Held only so unbind can detach the add row's click listener.
   */
  private View addAddressView;

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", XRefreshView.class);
    // Looked up without a type first because the same view gets both the field and the debounced
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    // Throws instead of silently doing nothing when the binding was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefLayout = null;
    target.llAddAddress = null;
    target.mTipLayout = null;

    // The listener captures the activity, so it is removed to drop that reference from the view.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
