/*
 * Sends a login request with the phone, password and push id through the API service inherited
 * from BaseModel, and reports the outcome to the caller's observer.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginModelImpl extends BaseModel {
    /**
     * 登陆
     * @param phone
     * @param password
     * @param pushId
     * @param baseObserver
     */
    public void doLogin(String phone, String password, String pushId, BaseObserver baseObserver) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("password", password);
        paramsMap.put("push_id", pushId);
        // Subscribing on Schedulers.io keeps the request off the UI thread, and observing on the
        // main thread lets the observer touch views directly.
        mApiService.doLogin(paramsMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }
}
