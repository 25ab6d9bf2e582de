package com.daltavio.module.mine.geliWallet.walletDetail;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.daltavio.R;

/**
 * Binds the tab strip and the pager of the wallet detail screen. Both are required; unbind clears
 * them and may run only once.
 */
public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    this.target = target;

    target.mSl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'mSl'", SlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WalletDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSl = null;
    target.mVp = null;
  }
}
