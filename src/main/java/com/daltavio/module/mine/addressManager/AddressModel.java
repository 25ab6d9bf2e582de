/*
 * Sends the address list, delete and set-default requests through the shared api. Each runs on an
 * io thread, and its result goes to the given observer on the main thread.
 */
package com.daltavio.module.mine.addressManager;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AddressModel extends BaseModel {

    /**
     * The whole list comes back in one response, since no paging parameters are sent.
     */
    public void loadAddresses(String userId, BaseObserver observer) {
        api.getAddressList(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void deleteAddress(String userId, String addressId, BaseObserver observer) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("addr_id", addressId);
        api.deleteAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same two entries as deleteAddress, user_id and addr_id, to a different endpoint.
     */
    public void setDefaultAddress(String userId, String addrId, BaseObserver observer) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("addr_id", addrId);
        api.setDefaultAddress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
