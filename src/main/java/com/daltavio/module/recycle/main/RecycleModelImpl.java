/*
 * Requests the recycle points near a location by putting the two coordinates into a string map,
 * running the call on the io scheduler and delivering the result to the observer on the main
 * thread.
 */
package com.daltavio.module.recycle.main;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RecycleModelImpl extends BaseModel {

    public void index(String lnt, String lat, BaseObserver observer) {
        // The keys must stay "lnt" and "lat", because the service receives exactly this map.
        Map<String, String> params = new HashMap<>();
        params.put("lnt", lnt);
        params.put("lat", lat);

        mApiService.index(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
