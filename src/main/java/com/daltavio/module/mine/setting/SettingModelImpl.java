/*
 * Wraps two recovery-record API calls, a detail lookup and a delete, each keyed by a user id and a
 * recovery id. Each call runs the network work on the RxJava io scheduler and delivers results to
 * the caller's observer on the Android main thread, so the observer can update views directly.
 */
package com.daltavio.module.mine.setting;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingModelImpl extends BaseModel {

    /**
     * 回收详情数据
     */
    public void recoverDetails(String user_id, String recovery_id,
                            BaseObserver observer){
        mApiService.recoverDetails(user_id, recovery_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 回收删除
     */
    protected void recoverDel(String user_id, String recovery_id,
                            BaseObserver<EmptyEntity> observer){
        // Unlike recoverDetails this method is protected, so only subclasses and classes in this
        // package can call it. Its observer is typed to EmptyEntity.
        mApiService.recoverDel(user_id, recovery_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
