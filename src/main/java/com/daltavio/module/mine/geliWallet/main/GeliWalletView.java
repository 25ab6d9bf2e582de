package com.daltavio.module.mine.geliWallet.main;

import com.daltavio.module.base.BaseView;

/**
 * account may be null or empty when isBindGeliPay is false.
 */
public interface GeliWalletView extends BaseView {

    /**
     * 钱包信息
     * @param isBindGeliPay 是否绑定个立账号
     * @param balance 余额
     * @param account 个立收款账号
     */
    void setWallet(boolean isBindGeliPay, String balance, String account);
}
