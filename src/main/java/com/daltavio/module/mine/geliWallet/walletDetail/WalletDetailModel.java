/*
 * Fetches one page of trading records for a user and account type from the API. The network work
 * runs on an io thread, and results reach the observer on the Android main thread, where it can
 * update views.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import com.daltavio.entity.WalletDetailEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 钱包
 */

public class WalletDetailModel extends BaseModel {
    protected void requestData(String uid,String account_type,String page, BaseObserver<List<WalletDetailEntity>> observer) {
        api.getTradingRecords(uid,account_type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
