/*
 * Issues two payment requests on the shared api. requestWeChatPay returns a WeChatPayEntity, and
 * requestPay submits a payment that also carries orderPass and returns an EmptyEntity. Both
 * subscribe on an io thread and observe on the main thread.
 */
package com.daltavio.module.base;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.WeChatPayEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayModel extends BaseModel {
    public PayModel() {
        super();
    }

    public void requestWeChatPay(String userId, String orderId, String payType, BaseObserver<WeChatPayEntity> baseObserver) {
        api.submitWeChatPayment(userId, orderId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    public void requestPay(String userId, String orderId, String payType, String orderPass, BaseObserver<EmptyEntity> baseObserver) {
        api.submitPayment(userId, orderId, payType,orderPass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
