/*
 * Callbacks the presenter needs beyond BaseView: the loaded wallet and the fetched WeChat profile.
 */
package com.daltavio.module.mine.geliWallet.withdraw;

import com.daltavio.entity.WXUserInfoEntity;
import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseView;

public interface WithdrawView extends BaseView {
    void onWalletLoaded(WalletEntity walletEntity);
    void onWechatUserInfo(WXUserInfoEntity userInfo);
}
