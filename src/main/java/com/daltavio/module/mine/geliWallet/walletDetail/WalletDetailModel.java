package com.daltavio.module.mine.geliWallet.walletDetail;

import com.daltavio.entity.WalletDetailEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import java.util.List;

/**
 * 钱包
 */

public class WalletDetailModel extends BaseModel {
    /**
     * Fetches one page of records for uid and account_type. page is passed as a string such as
     * "1", and the result goes to observer.
     */
    protected void requestData(String uid,String account_type,String page, BaseObserver<List<WalletDetailEntity>> observer) {
        api.getWalletDetails(uid,account_type,page)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(observer);
    }
}
