/*
 * Thin RxJava wrappers over the inherited api. Each of the four methods runs its call on the io
 * scheduler and delivers the result to the given observer on the Android main thread. They cover
 * the wallet query, the password-based withdrawal, the WeChat withdrawal and WeChat binding.
 */
package com.daltavio.module.mine.geliWallet.withdraw;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawModel extends BaseModel {
    protected void requestWallet(String uid, BaseObserver<WalletEntity> observer) {
        api.getWallet(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    protected void requestWithdrawWithPassword(String uid, String password, String amount,
                                         BaseObserver<EmptyEntity> observer) {
        api.submitCashWithdrawal(uid, password, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * type is passed through unchanged, and the activity always sends 2.
     */
    protected void requestWithdraw(String uid, String amount, int type, BaseObserver<EmptyEntity> observer) {
        api.withdrawWeChatCash(uid, amount, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    protected void requestBindWechat(String uid, String unionid, String openid, BaseObserver<EmptyEntity> observer) {
        api.phoneBindWx(uid, unionid, openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
