/*
 * Issues the password-reset flow's two network calls: one requests a verification code and one
 * submits the new password with that code. Each call runs on an io thread and delivers to the
 * given observer on the Android main thread.
 */
package com.daltavio.module.auth;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.utils.Md5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordModel extends BaseModel {

    public void requestVerifyCode(String phone, BaseObserver observer) {
        // The sign is the MD5 of the phone followed by the MD5 of a fixed salt string. It is sent
        // with code type 2, where RegisterModel sends 1.
        final String sign = Md5Utils.md5(phone + Md5Utils.md5("YOUR_SIGN_SALT"));
        api.sendAuthCode(sign, 2, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void resetPassword(String phone, String code, String newPassword, BaseObserver observer) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", newPassword);
        params.put("code", code);
        api.resetPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
