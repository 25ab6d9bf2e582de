/*
 * Requests one page of a user's messages of a given type. The call runs on the io scheduler, and
 * the observer receives its result on the Android main thread.
 */
package com.daltavio.module.mine.myMessage;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyMessageModel extends BaseModel {
    public void fetchMessages(String userId, String type, int page, BaseObserver observer) {
        api.getMessageList(userId, type, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
