/*
 * Issues the two recycle list API calls, fetching one page of records and deleting one record.
 * Each call subscribes on the io scheduler and delivers to the observer on the main thread.
 */
package com.daltavio.module.mine.myRecycle.main;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyRecycleEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyRecycleModelImpl extends BaseModel{

    /**
     * The page number comes in as a string; the presenter converts its int page before calling.
     */
    protected void recoverList(String userId,String current_page,BaseObserver<List<MyRecycleEntity>> observer){
        mApiService.recoverList(userId,current_page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    protected void recoverDel(String userId,String recovery_id, BaseObserver<EmptyEntity> observer){
        mApiService.recoverDel(userId,recovery_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
