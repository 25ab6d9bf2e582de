/*
 * Issues the recycle detail and delete API calls, each subscribed on the io scheduler with its
 * result observed on the main thread.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyRecycleDetailModelImpl extends BaseModel {


    /**
     * The observer is a raw BaseObserver, so the response type is fixed by the caller's observer.
     * This method is public, while recoverDel is protected.
     */
    public void recoverDetails(String userId, String recovery_id, BaseObserver oberver){
        mApiService.recoverDetails(userId, recovery_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(oberver);
    }


    protected void recoverDel(String userId, String recovery_id, BaseObserver<EmptyEntity> observer){
        mApiService.recoverDel(userId, recovery_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
