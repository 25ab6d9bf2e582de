/*
 * Builds and sends the requests behind the address edit screen: adding and editing an address, a
 * street lookup, and deleting an address. Add and edit copy their arguments into a form map with
 * fixed keys, and edit adds addr_id to name the address being changed. Each request then runs on
 * the io scheduler and reports to the given observer on the Android main thread.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class EditAddressModelImpl extends BaseModel {

    public void addAddress(String userID, String contact, String mobile,
                           String province, String city, String district,
                           String street, String address, int is_default, BaseObserver observer) {
        Map map = new HashMap();
        map.put("user_id", userID);
        map.put("contact", contact);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("street", street);
        map.put("address", address);
        // is_default is an int, so it is turned into its decimal string to match the other values,
        // for example 1 becomes "1".
        map.put("is_default", "" + is_default);
        mApiService.addAdderss(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void editAddress(String userID, String contact, String mobile,
                            String province, String city, String district,
                            String street, String address, int is_default, String addr_id, BaseObserver observer) {
        Map map = new HashMap();
        map.put("user_id", userID);
        map.put("contact", contact);
        map.put("mobile", mobile);
        map.put("province", province);
        map.put("city", city);
        map.put("district", district);
        map.put("street", street);
        map.put("address", address);
        map.put("is_default", "" + is_default);
        // addr_id is the only key edit adds over add; the other nine keys are the same.
        map.put("addr_id", addr_id);
        mApiService.editAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getStreet(String city,String community, BaseObserver observer) {
        mApiService.getStreet(city, community)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same user_id and addr_id map as AddressManagerModelImpl.deleteAddress, to the same
     * delAddress call.
     */
    public void deleteAddress(String userID, String address_id, BaseObserver observer) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userID);
        map.put("addr_id", address_id);
        mApiService.delAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
