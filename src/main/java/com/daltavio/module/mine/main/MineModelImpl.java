/*
 * Fetches user information by ID through the inherited API service; the request runs on RxJava's
 * io scheduler, and the given observer receives the outcome on the Android main thread.
 */
package com.daltavio.module.mine.main;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Message 功能描述：  个人中心需要调用的接口
 */
public class MineModelImpl extends BaseModel {

    /**
     *用户信息
     * @param observer
     * @param userId
     */
    public void userInfo(String userId, BaseObserver observer) {
        mApiService.userInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
