/*
 * Sends a pickup booking with location, address and phone, and fetches explanation content for a
 * given type flag. Both requests go through the shared API service on the io scheduler, and
 * results are delivered to the observer on the main thread.
 */
package com.daltavio.module.recycle.callRecycle;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CallRecycleModelImpl extends BaseModel {

    public void addRecovery(String user_id, String lnt, String lat, String address, String tel,
                               BaseObserver observer){
        // The keys match the parameter names exactly, including lnt. All values are strings, so
        // the caller must format the coordinates before passing them in.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("lnt", lnt);
        map.put("lat", lat);
        map.put("address", address);
        map.put("tel", tel);
        mApiService.addRecovery(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * typeFlag is passed to the API service unchanged and selects which explanation is returned.
     */
    public void callRecoveryExplain(String typeFlag,BaseObserver observer){
        mApiService.callRecoveryExplain(typeFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
