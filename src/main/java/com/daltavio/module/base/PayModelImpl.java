/*
 * Submits order payments through the inherited API service, either by WeChat, which returns a
 * WeChatPayEntity, or by Geli, which also takes a withdraw password and returns an empty body.
 * Both run on the IO scheduler and deliver results on the main thread.
 */
package com.daltavio.module.base;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.WeChatPayEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayModelImpl extends BaseModel {
    /**
     * 提交微信支付
     * @param orderId
     * @param price
     * @param payType
     * @param baseObserver
     */
    public void submitWechatPay( String orderId, String price, String payType, BaseObserver<WeChatPayEntity> baseObserver) {
        mApiService.submitWeChatPay(orderId,price,payType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * 提交Geli支付
     * @param orderId
     * @param price
     * @param payType
     * @param withdrawPwd
     * @param baseObserver
     */
    public void submitGeliPay(String orderId, String price, String payType, String withdrawPwd, BaseObserver<EmptyEntity> baseObserver) {
        // The price and pay type are passed on as strings exactly as the caller gives them, with
        // no formatting or checks.
        mApiService.submitGeliPay(orderId,price,payType,withdrawPwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }
}
