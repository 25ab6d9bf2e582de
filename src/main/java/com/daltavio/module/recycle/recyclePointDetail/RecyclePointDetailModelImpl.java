/*
 * Fetches a recycle point's details by sending its id as the "rp_id" field. The request runs on
 * the io scheduler, and the caller's observer gets the result on the Android main thread.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RecyclePointDetailModelImpl extends BaseModel {

    /**
     * 回收点详情
     * @param rpId
     * @param observer
     */
    public void recyclePointDetail(String rpId, BaseObserver observer) {
        Map<String, String> data = new HashMap<>();
        data.put("rp_id", rpId);
        mApiService.recordingEquipment(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
