/*
 * Requests one page of wallet trading records for a token and type, with the page number sent as a
 * string. The request is subscribed on the io scheduler, and the list of WalletDetailEntity or the
 * error is delivered to the observer on the Android main thread.
 */
package com.daltavio.module.mine.geliWallet.walletDetail;

import com.daltavio.entity.WalletDetailEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WalletDetailModelImpl extends BaseModel {

    /**
     * 钱包交易记录
     * @param token
     * @param type
     * @param page
     * @param observer
     */
    protected void tradingRecord(String token, String type, String page, BaseObserver<List<WalletDetailEntity>> observer){
        mApiService.tradingRecord(token, type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
