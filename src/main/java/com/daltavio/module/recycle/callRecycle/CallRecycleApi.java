/*
 * Wraps two remote calls of the shared api for the recycle-request screen. One posts a request
 * built from user, location and contact fields, and the other fetches introduction text by id.
 * Each call subscribes on the io scheduler and delivers the result to the given observer on the
 * Android main thread.
 */
package com.daltavio.module.recycle.callRecycle;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CallRecycleApi extends BaseModel{

    /** 提交回收请求 */
    public void submitRecycle(String userId, String lnt, String lat, String address,
                              String tel, String region,
                              BaseObserver observer) {
        // Keys are the parameter names sent to the server; lnt and lat are passed on as the
        // strings given, without parsing.
        Map<String, String> params = new HashMap<>();
        params.put("user_id",userId);
        params.put("lnt",lnt);
        params.put("lat",lat);
        params.put("address",address);
        params.put("tel",tel);
        params.put("region",region);
        api.addRecovery(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /*加载回收介绍*/
    public void loadIntroduce(String id,
                              BaseObserver observer) {
        api.getCallRecoveryExplain(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
