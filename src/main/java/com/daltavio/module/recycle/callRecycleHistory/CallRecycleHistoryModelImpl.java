/*
 * Fetches the call history for one recovery contact; the request runs on the RxJava io scheduler
 * and its result reaches the given observer on the Android main thread.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CallRecycleHistoryModelImpl extends BaseModel {

    public void callHistory(String recoveryContactId, BaseObserver observer) {
        mApiService.recoveryContact(recoveryContactId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
