/*
 * Looks up the row's title, order number, time and amount text views and stores them in the
 * holder's fields. unbind nulls those fields and throws if called a second time.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

public class WalletDetailHolder_ViewBinding implements Unbinder {
  private WalletDetailHolder target;

  public WalletDetailHolder_ViewBinding(WalletDetailHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvAmount = null;
  }
}
