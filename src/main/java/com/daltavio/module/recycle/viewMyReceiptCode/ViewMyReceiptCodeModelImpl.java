/*
 * Calls getUserQrcode for a user id through the inherited api field, subscribing on RxJava's io
 * scheduler and delivering the result to the observer on the Android main thread.
 */
package com.daltavio.module.recycle.viewMyReceiptCode;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ViewMyReceiptCodeModelImpl extends BaseModel {

    public void getUserQrcode(String user_id, BaseObserver observer) {
        api.getUserQrcode(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
