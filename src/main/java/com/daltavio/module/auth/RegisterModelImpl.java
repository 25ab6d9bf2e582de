/*
 * Makes the network calls of the registration flow. One asks for a verification code and one
 * submits the phone, password and code, each subscribed on the IO scheduler and observed on the
 * main thread.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.utils.MD5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RegisterModelImpl extends BaseModel {
    /**
     * 获取验证码
     * @param phone
     * @param baseObserver
     */
    public void sendCode(String phone, BaseObserver baseObserver) {
        // The value is the MD5 of the phone followed by the MD5 of a fixed salt, computed with
        // MD5Util rather than the Md5Utils used by the password-reset flow.
        String timeSmap = MD5Util.getMD5(phone + MD5Util.getMD5("SIGN_SALT_PLACEHOLDER"));
        mApiService.sendCode(timeSmap,1, phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }

    /**
     * 注册
     * @param phone
     * @param password
     * @param code
     * @param baseObserver
     */
    public void doRegister(String phone, String password, String code, BaseObserver baseObserver) {
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("code",code);
        mApiService.doRegister(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }
}
