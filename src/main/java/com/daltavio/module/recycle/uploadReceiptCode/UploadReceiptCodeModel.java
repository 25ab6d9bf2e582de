/*
 * Posts the prepared multipart form through the API's generateUserQrcode call, subscribing on an
 * IO thread and delivering the response to the observer on the Android main thread.
 */
package com.daltavio.module.recycle.uploadReceiptCode;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

public class UploadReceiptCodeModel extends BaseModel {
    public void upload(MultipartBody body, BaseObserver observer) {
        api.generateUserQrcode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
