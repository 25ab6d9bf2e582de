/*
 * Issues the two network calls of the password-reset flow: one asks for a verification code and
 * one submits the new password. Each runs on the IO scheduler, and its result is observed on the
 * main thread.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.utils.Md5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordModelImpl extends BaseModel {

    /**
     * 获取验证码
     * @param phone
     * @param baseObserver
     */
    public void sendCode(String phone, BaseObserver baseObserver) {
        // The sign is the MD5 of the phone number followed by the MD5 of a fixed salt string, so
        // it changes whenever the phone changes.
        String sign = Md5Utils.md5(phone + Md5Utils.md5("SIGN_SALT_PLACEHOLDER")); //验证码校验条件
        // The literal 2 goes in the second argument of sendAuthCode, where the registration flow
        // passes 1 to its own code request.
        api.sendAuthCode(sign, 2, phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }


    /**
     * 忘记密码
     * @param phone
     * @param code
     * @param password
     * @param baseObserver
     */
    public void forgetPassword(String phone, String code, String password, BaseObserver baseObserver) {
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",password);
        map.put("code",code);
        api.resetPassword(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseObserver);
    }
}
