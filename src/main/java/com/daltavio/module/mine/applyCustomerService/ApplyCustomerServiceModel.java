/*
 * Posts the multipart after-sale form through api.applyAfterSale. The request runs on the IO
 * scheduler and the observer is called on the Android main thread.
 */
package com.daltavio.module.mine.applyCustomerService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import okhttp3.MultipartBody;

public class ApplyCustomerServiceModel extends BaseModel {
    public void postApply(MultipartBody requestBody, BaseObserver observer) {
        api.applyAfterSale(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
