/*
 * Wraps three api calls: the paged call list, cancel and confirm. Each runs on an io thread and
 * delivers its result to the given BaseObserver on the Android main thread, so the observer can
 * update views directly.
 */
package com.daltavio.module.recycle.myCall;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCallModel extends BaseModel {

    /**
     * page starts at 1 as sent by MyCallSubFragment, and type is the tab index.
     */
    public void loadList(String userId, int type, int page,BaseObserver observer) {
        api.getRecoveryList(userId,type,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void cancelCall(String userId, String cr_id,BaseObserver observer){
        api.cancelRecovery(userId,cr_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void confirmCall(String userId,String cr_id,BaseObserver observer){
        api.confirmRecovery(userId,cr_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
