/*
 * Issues the registration flow's two calls. The verification-code request is signed like
 * ForgetPasswordModel's but sent with code type 1, and the account creation sends phone, password
 * and code in a string map. Both calls run on an io thread and deliver on the main thread.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.utils.Md5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends BaseModel {

    public void requestVerifyCode(String phone, BaseObserver observer) {
        final String sign = Md5Utils.md5(phone + Md5Utils.md5("YOUR_SIGN_SALT"));
        api.sendAuthCode(sign, 1, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void register(String phone, String password, String code, BaseObserver observer) {
        // The keys are fixed strings, and a null argument is stored as a null value, since HashMap
        // accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        api.registerAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
