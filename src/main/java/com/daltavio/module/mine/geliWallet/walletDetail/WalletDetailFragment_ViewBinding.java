/*
 * Ties the wallet list fragment to its layout by looking up the recycler view, refresh layout and
 * tip layout and storing them in the fragment's fields. unbind sets those fields back to null and
 * may run only once.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.daltavio.R;
import com.daltavio.widget.TipLayout;

public class WalletDetailFragment_ViewBinding implements Unbinder {
  private WalletDetailFragment target;

  public WalletDetailFragment_ViewBinding(WalletDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefLayout = Utils.findRequiredViewAsType(source, R.id.ref_layout, "field 'mRefLayout'", XRefreshView.class);
    target.mTipLayout = Utils.findRequiredViewAsType(source, R.id.tipLayout, "field 'mTipLayout'", TipLayout.class);
  }

  @Override
  public void unbind() {
    WalletDetailFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefLayout = null;
    target.mTipLayout = null;
  }
}
