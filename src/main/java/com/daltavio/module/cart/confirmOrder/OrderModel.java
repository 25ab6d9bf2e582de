/*
 * Builds the network calls for the checkout flow on top of PayModel's api. Each request runs on
 * the RxJava io scheduler and delivers results on the Android main thread to the given
 * BaseObserver. Payment requests come from PayModel itself.
 */
package com.daltavio.module.cart.confirmOrder;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.PayModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OrderModel extends PayModel {
    /**
     * Fetches the preview of the order for the given cart before submission.
     */
    public void loadConfirmOrder(String userId,String cartId , BaseObserver observer) {
        api.getTemporaryOrder(userId,cartId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void submitOrder(String userId,String cartId, String addrId, String invoiceId, int payType, String remark, BaseObserver observer) {
        // Form fields for submission. A null userId or remark is placed in the map as null.
        Map<String,String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("cart_id", cartId);
        map.put("addr_id", addrId);
        map.put("invoice_id", invoiceId);
        // Concatenation turns the int into its decimal string, so 2 becomes "2".
        map.put("pay_type", "" + payType);
        map.put("postscript", remark);
        // Subscribing starts the request. The observer's callbacks then run on the main thread,
        // where the view can update widgets.
        api.submitOrder(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
