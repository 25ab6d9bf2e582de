/*
 * Sends the network requests for phone and WeChat authentication through the inherited api. Each
 * method builds its parameters, subscribes on the IO scheduler so the call runs off the main
 * thread, and delivers the result to the given BaseObserver on the Android main thread.
 */
package com.daltavio.module.n_auth.login;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.utils.Md5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel {
    //发送验证码：type 1 登录，6 绑定手机号
    public void sendCode(String phone, int type, BaseObserver observer) {
        // The sign is the MD5 of the phone followed by the MD5 of a fixed salt, so it differs for
        // each phone number.
        String sign = Md5Utils.md5(phone + Md5Utils.md5("SIGN_SALT_PLACEHOLDER"));
        api.sendAuthCode(sign, type, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //登录
    public void loginByPhoneCode(String phone, String code, BaseObserver observer) {
        // Map keys are the request field names the api call sends.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        api.loginWithCaptcha(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //登录
    public void loginByTestAccount(String phone, String password, BaseObserver observer) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The password travels under the "code" key, the same key the captcha login uses.
        map.put("code", password);
        api.exemptionLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //注册微信用户
    public void registerWechatUser(String nickName, String avatarImg, String unionId, String openId, BaseObserver observer) {
        // The four WeChat profile values are sent together in one loginWithApplet call.
        Map<String, String> map = new HashMap<>();
        map.put("nickName", nickName);
        map.put("avatarImg", avatarImg);
        map.put("unionId", unionId);
        map.put("openId", openId);
        api.loginWithApplet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //绑定手机号
    public void bindPhone(String unionId, String phone, String code, BaseObserver observer) {
        Map<String, String> map = new HashMap<>();
        // unionId is the WeChat identity the phone is attached to; code is the one requested with
        // type 6.
        map.put("unionId", unionId);
        map.put("phone", phone);
        map.put("code", code);
        api.wxBindPhone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
