/*
 * Wraps three order-confirmation network calls from the inherited mApiService. Each call runs its
 * request on the RxJava io scheduler and delivers the result on the Android main thread to the
 * caller's BaseObserver. The class adds no state of its own, and submitWechatPay and
 * submitGeliPay, which the presenter calls, come from PayModelImpl.
 */
package com.daltavio.module.cart.confirmOrder;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModelImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ComfirmOrderModelImpl extends PayModelImpl {

    public void comfirmOrder(String userId, String cartId, BaseObserver observer) {
        mApiService.temporary(userId, cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Every parameter is sent as a string under a snake_case key, and payType is turned into text
     * by concatenation, so 2 becomes "2".
     */
    public void submitOrder(String userId, String cartId, String addr_id, String invoice_id, int payType, String postscript, BaseObserver baseObserver) {
        Map<String, String> requestData = new HashMap<>();
        requestData.put("user_id", userId);
        requestData.put("cart_id", cartId);
        requestData.put("addr_id", addr_id);
        requestData.put("invoice_id", invoice_id);
        requestData.put("pay_type", payType + "");
        requestData.put("postscript", postscript);

        mApiService.submitOrder(requestData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    public void defaultContact(String userId, BaseObserver observer) {
        mApiService.defaultContact(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
