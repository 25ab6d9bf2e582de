/*
 * Issues the two network calls for the QR screen through the inherited api. Each call is
 * subscribed on the IO scheduler and delivers on the main thread, so observers can update views
 * directly.
 */
package com.daltavio.module.recycle.myRecycleCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

public class MyRecycleCodeModel extends BaseModel {

    /**
     * Sends the QR request once for the given user id. Nothing here repeats it.
     */
    public void loadRecycleInfo(String userId, BaseObserver observer) {
        api.getRecoveryQrcode(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Repeats the request 2 s after each completion or failure, with no end, until the observer is
     * disposed.
     */
    public void pollLoginStatus(String userId, BaseObserver observer) {
        repeatEveryTwoSeconds(api.isRecycleLogin(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
