/*
 * Sends the recycle list and delete requests through api, subscribing on the io scheduler and
 * delivering results on the Android main thread so observers can update views. Page numbers travel
 * as strings.
 */
package com.daltavio.module.mine.myRecycle.main;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyRecycleModel extends BaseModel {

    protected void requestRecycleList(String uid, String page, BaseObserver<List<MyRecycleEntity>> observer) {
        api.getRecoverList(uid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * Uses the same threading as the list request; the id is the order id as a string.
     */
    protected void deleteRecycle(String uid, String id, BaseObserver<EmptyEntity> observer) {
        api.deleteRecover(uid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
