/*
 * Callback the wallet detail presenter uses to hand a page of results to its view.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

/**
 * 钱包view接口
 */

public interface WalletDetailView extends BaseView {
    /**
     * refresh replaces rows instead of appending them, loadComplete stops further load-more, and
     * empty and content choose the tip layout state.
     */
    void showData(boolean refresh, boolean loadComplete, boolean empty, boolean content, List<BaseEntity> entities);
}
