/*
 * Issues the two network calls behind the detail screen, order detail and delete, through the
 * shared api. Both run on the IO scheduler and deliver to the observer on the main thread.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyRecycleDetailModel extends BaseModel {

    /**
     * Observing on the main thread lets the observer's callbacks update views directly.
     */
    public void requestDetail(String userId, String orderId, BaseObserver observer){
        api.getRecoverDetails(userId, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }

    protected void requestDelete(String userId, String orderId, BaseObserver<EmptyEntity> observer){
        api.deleteRecover(userId, orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);
    }
}
