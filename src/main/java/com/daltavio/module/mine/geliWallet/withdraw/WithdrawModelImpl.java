/*
 * Submits a withdrawal of the given amount, authorised by the pay password, for a token. The
 * amount is passed through as a string unchanged. The request runs on the io scheduler, and its
 * empty result or error reaches the observer on the Android main thread.
 */
package com.daltavio.module.mine.geliWallet.withdraw;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawModelImpl extends BaseModel {

    /**
     * 提交提现请求
     * @param token
     * @param amount 金额
     * @param password 支付密码
     * @param observer
     */
    protected void submitCash(String token, String amount, String password, BaseObserver<EmptyEntity> observer){
        mApiService.submitCash(token, amount, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
