/*
 * Puts the two coordinates into a parameter map under "lnt" and "lat" and calls the nearby-points
 * API with it. The request runs on an IO thread, and results reach the given observer on the
 * Android main thread.
 */
package com.daltavio.module.recycle.tablewareInformation;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TablewareInformationModel extends BaseModel {
    public void fetchNearbyPoints(String lnt,String lat,BaseObserver observer){
        Map<String,String> params=new HashMap<>();
        params.put("lnt",lnt);
        params.put("lat",lat);
        api.getNearbyRecyclePoints(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
