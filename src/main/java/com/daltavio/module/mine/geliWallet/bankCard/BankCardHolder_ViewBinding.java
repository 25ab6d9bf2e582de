package com.daltavio.module.mine.geliWallet.bankCard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltavio.R;

/**
 * Binds the card number of a card row. unbind clears it and may run only once.
 */
public class BankCardHolder_ViewBinding implements Unbinder {
  private BankCardHolder target;

  public BankCardHolder_ViewBinding(BankCardHolder target, View source) {
    this.target = target;

    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNumber = null;
  }
}
