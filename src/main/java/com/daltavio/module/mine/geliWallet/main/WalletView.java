/*
 * Lets the presenter hand a loaded wallet to its screen.
 */
package com.daltavio.module.mine.geliWallet.main;

import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseView;

public interface WalletView extends BaseView {
    void showWallet(WalletEntity wallet);
}
