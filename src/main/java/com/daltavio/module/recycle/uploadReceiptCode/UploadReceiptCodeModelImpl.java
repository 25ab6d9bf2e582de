/*
 * Sends a prebuilt multipart body through the inherited mApiService call userQrcode, running the
 * request on RxJava's io scheduler and delivering results to the given observer on the Android
 * main thread.
 */
package com.daltavio.module.recycle.uploadReceiptCode;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class UploadReceiptCodeModelImpl extends BaseModel {

    public void userQrcode(MultipartBody requestBody, BaseObserver observer) {
        mApiService.userQrcode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
