/*
 * Wraps three requests about a user's recovery calls: a paged list filtered by a process value,
 * cancelling one held recycling, and confirming one. Each request passes the token along, runs on
 * the io scheduler and delivers its result to the caller's observer on the main thread.
 */
package com.daltavio.module.recycle.myCall;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyCallModelImpl extends BaseModel {
    public void getRecoveryList(String token, int process, int page, BaseObserver observer) {
        mApiService.recoveryList(token, process, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Cancel and confirm differ only in the service method they call, and they take the same token
     * and held recycling id.
     */
    public void cancelRecovery(String token, String holdRecyclingId, BaseObserver observer) {
        mApiService.cancelRecovery(token, holdRecyclingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void confirmRecovery(String token, String holdRecyclingId, BaseObserver observer) {
        mApiService.confirmRecovery(token, holdRecyclingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
