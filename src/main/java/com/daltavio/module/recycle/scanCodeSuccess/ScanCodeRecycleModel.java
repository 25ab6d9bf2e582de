package com.daltavio.module.recycle.scanCodeSuccess;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Network calls for the scan-recycle flow. Both subscribe on Schedulers.io() and deliver to the
 * observer on the main thread.
 */
public class ScanCodeRecycleModel extends BaseModel {

    /**
     * 上传回收时间
     *
     * @param recycleTime
     * @param baseObserver
     */
    public void uploadRecycleTime(String userId, String recycleTime, BaseObserver baseObserver) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("add_time", recycleTime);
        // Sends user_id and add_time. Each call makes a single request.
        api.checkRecoverySubmitted(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 2秒钟轮询用户是否登录
     *
     * @param userId
     * @param baseObserver
     */
    public void pollLoginStatus(String userId, BaseObserver baseObserver) {

        // After each completed or failed check, waits 2000 ms and resubscribes. Nothing else stops
        // it until the subscription is disposed.
        repeatEveryTwoSeconds(api.isRecycleLogin(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }
}
