/*
 * Sends the address list, delete and set-default requests for the address manager screen. Each one
 * is subscribed on the io scheduler and delivered to the caller's observer on the Android main
 * thread.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddressManagerModelImpl extends BaseModel {

    public void addressList(String userID, BaseObserver observer) {
        mApiService.addressList(userID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteAddress(String userID, String address_id, BaseObserver observer) {
        // Delete and set-default send the same two-field map of user_id and addr_id, so both name
        // the address the same way; only the endpoint differs.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userID);
        map.put("addr_id", address_id);
        mApiService.delAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void setDefaultAddress(String userID, String address_id, BaseObserver observer) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userID);
        map.put("addr_id", address_id);
        mApiService.setDefault(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
