/*
 * Fetches the call history for a user id from the shared api, subscribing on the io scheduler and
 * delivering results to the observer on the main thread.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CallRecycleHistoryApi extends BaseModel{

    public void loadHistory(String userId, BaseObserver observer) {
        api.getCallHistory(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
