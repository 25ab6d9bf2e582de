/*
 * Builds the requests for sending a verification code, phone-code login, social login and phone
 * binding, and hands each one to the shared API service. The field maps use the server's key
 * names, which differ from the parameter names: nick_name goes out as nickName, avatar_image as
 * avatarImg and mark_id as unionId. Every call runs on the io scheduler and reports back on the
 * main thread through the observer it is given.
 */
package com.daltavio.module.n_auth.login;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.utils.MD5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class NLoginModelImpl extends BaseModel {
    /**
     * 获取验证码
     */
    public void sendCode(String phone, int type, BaseObserver observer) {
        // The signature sent with the phone is a nested MD5, one_md5 = MD5(phone + MD5(salt)).
        // Changing the salt or the concatenation order changes the signature.
        String n_str = "YOUR_SEND_CODE_SALT";
        String two_md5 = MD5Util.getMD5(n_str);
        String one_md5 = MD5Util.getMD5(phone + two_md5);
        mApiService.sendCode(one_md5, type, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void doLogin(String phone,String code, BaseObserver observer) {
        // Only the plain phone and code are sent here, with no signature, unlike sendCode.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        mApiService.captchaLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 微信登录
     */
    public void weChatLogin(String nick_name, String avatar_image,
                               String mark_id, BaseObserver observer) {
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nick_name);
        map.put("avatarImg", avatar_image);
        map.put("unionId", mark_id);
        mApiService.appletLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 微信登录绑定手机号
     */
    public void weChatBindPhone(String mark_id, String phone, String code,
                                   BaseObserver observer){
        // mark_id goes out under unionId, the same key weChatLogin uses for it, so both requests
        // carry the identifier under one name.
        Map<String, String> map = new HashMap<>();
        map.put("unionId", mark_id);
        map.put("phone", phone);
        map.put("code", code);

        mApiService.wxBindPhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
