/*
 * Sends a refund request to the server. The four arguments are packed into a map of string fields,
 * the call runs on an io thread, and the result is delivered to the given observer on the Android
 * main thread.
 */
package com.daltavio.module.mine.applyRefund;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ApplyRefundModel extends BaseModel {
    public void submitRefund(String uid,String orderId,String typeId,String desc, BaseObserver observer){
        Map<String,String> options = new HashMap<>();
        options.put("user_id",uid);
        options.put("order_id",orderId);
        options.put("type_id",typeId);
        // HashMap accepts null values, so a missing order id or reason is put into the request map
        // as null.
        options.put("desc",desc);
        api.refundOrder(options).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
