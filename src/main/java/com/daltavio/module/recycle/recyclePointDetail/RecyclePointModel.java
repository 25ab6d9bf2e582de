/*
 * Wraps the recycle-point detail request: it packs the coordinates and point id into a parameter
 * map, runs the call on the IO scheduler and delivers the result to the given observer on the
 * Android main thread.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RecyclePointModel extends BaseModel{

    //获取回收点数据
    public void requestRecyclePoint(String lnt,String lat,String rp_id,BaseObserver observer){
        Map<String, String> params = new HashMap<>();
        params.put("lnt",lnt);
        params.put("lat",lat);
        params.put("rp_id",rp_id);

        // observeOn makes the observer's callbacks run on the main thread, where the presenter's
        // view updates happen.
        api.getRecyclePointDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
