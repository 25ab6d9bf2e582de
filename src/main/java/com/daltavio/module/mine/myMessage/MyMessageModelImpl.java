/*
 * Wraps the message-list request from mApiService in an RxJava chain that runs it on the io
 * scheduler and gives the reply to the caller's observer on the Android main thread.
 */
package com.daltavio.module.mine.myMessage;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMessageModelImpl extends BaseModel {

    /**
     * 获取消息.
     */
    public void messageList(String token, String page, BaseObserver observer) {
        mApiService.messageList(token, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
