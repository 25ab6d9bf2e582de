/*
 * Submits a refund request by putting the user, order, type and description into a string map
 * keyed by the server's field names. The call runs on an IO thread, and the result is delivered on
 * the main thread to the given observer.
 */
package com.daltavio.module.mine.applyRefund;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ApplyRefundModelImpl extends BaseModel {
    public void refund(String user_id, String order_id, String type_id, String desc, BaseObserver observer) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("order_id", order_id);
        map.put("type_id", type_id);
        map.put("desc", desc);
        mApiService.refund(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
