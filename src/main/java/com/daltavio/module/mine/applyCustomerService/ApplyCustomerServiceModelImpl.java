/*
 * Sends a prebuilt multipart after-sale request through the shared API service. The network call
 * runs on an IO thread, and the result is delivered to the observer on the Android main thread.
 */
package com.daltavio.module.mine.applyCustomerService;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class ApplyCustomerServiceModelImpl extends BaseModel {
    public void orderAfterSale(MultipartBody body, BaseObserver observer) {
        mApiService.orderAfterSale(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
