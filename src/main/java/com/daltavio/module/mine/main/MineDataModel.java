/*
 * Fetches one user's info through the inherited api, subscribing on an io thread and delivering
 * the result or error to the given observer on the main thread.
 */
package com.daltavio.module.mine.main;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineDataModel extends BaseModel {
    public void requestUserInfo(String userId, BaseObserver baseObserver) {
        api.getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
