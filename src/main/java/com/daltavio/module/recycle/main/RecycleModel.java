/*
 * Sends the map position to the server through the shared api. One call requests recycle points
 * near a coordinate; the other reports the user's location. Both run the request on the IO
 * scheduler and deliver results to the observer on the Android main thread, so observers can
 * update views directly.
 */
package com.daltavio.module.recycle.main;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * @desc 回收model类
 */

public class RecycleModel extends BaseModel {

    /**
     * 获取附近的站点信息
     * @param lng 经度
     * @param lat 纬度
     * @param observer 观察者
     */
    public void fetchNearbyPoints(String lng, String lat, BaseObserver observer) {
        Map<String, String> params = new HashMap<>();
        params.put("lnt", lng);
        params.put("lat", lat);

        api.getNearbyRecyclePoints(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void uploadLocation(String lng, String lat, BaseObserver observer) {
        Map<String, String> params = new HashMap<>();
        // The location goes as one value, longitude first: lng 116.3 and lat 39.9 become
        // "116.3,39.9".
        params.put("location", lng + "," + lat);

        api.getUserLocation(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
