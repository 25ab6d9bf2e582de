/*
 * Sends requests to create, edit and delete addresses and to look up streets through the shared
 * api. Each request runs on an io thread and delivers its result to the caller's observer on the
 * Android main thread. Create and edit build the same form map, and edit also adds the address id.
 * The street lookup passes its two arguments straight through.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddressEditModel extends BaseModel {

    /**
     * Takes the same fields as saveAddress plus addr_id, which names the stored address to
     * overwrite.
     */
    public void updateAddress(String userId, String contact, String mobile, String province,
                              String city, String district, String street,
                              String address, int isDefault, String addressId, BaseObserver observer) {
        Map map = new HashMap<>();
        map.put("user_id", userId);
        map.put("contact", contact);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("street", street);
        map.put("address", address);
        // The flag goes out as text, so 1 becomes "1" and 0 becomes "0".
        map.put("is_default", isDefault + "");
        map.put("addr_id", addressId);
        // subscribeOn moves the network call off the caller's thread, and observeOn lets the
        // observer touch views. Subscribing is what starts the request.
        api.editAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void saveAddress(String userId, String contact, String mobile, String province,
                            String city, String district, String street,
                            String address, int isDefault, BaseObserver observer) {
        Map map = new HashMap<>();
        map.put("user_id", userId);
        map.put("contact", contact);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("street", street);
        map.put("address", address);
        map.put("is_default", "" + isDefault);
        api.addAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Passes the user id and area id straight to getStreets, and the observer receives whatever
     * list the api returns.
     */
    public void loadStreets(String userId, String areaId, BaseObserver observer) {
        api.getStreets(userId, areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the user id and address id, both as form entries.
     */
    public void deleteAddress(String userId, String addrId, BaseObserver observer) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("addr_id", addrId);
        api.deleteAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
