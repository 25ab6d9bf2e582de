/*
 * Presenter for the login screen. Each public method asks the model for one request and turns the
 * observer callback into a view call: onSuccess with a fixed tag, userData, or onError with the
 * server code and message. Successful phone login and phone binding also store the user id in the
 * application singleton and in shared preferences. The chat token request bypasses the model and
 * API service and sends its own OkHttp POST, signed with a SHA-1 of the secret, a nonce and a
 * timestamp.
 */
package com.daltavio.module.n_auth.login;

import com.daltavio.MyApplication;
import com.daltavio.entity.BindPhoneEntity;
import com.daltavio.entity.RongTokenEntity;
import com.daltavio.entity.UserEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.JsonUtil;
import com.daltavio.utils.LogUtil;
import com.daltavio.utils.SharedPrefsUtil;

import java.io.IOException;
import java.security.MessageDigest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NLoginPresenterImpl extends BasePresenter<NLoginView, NLoginModelImpl> {

    public NLoginPresenterImpl(NLoginView mvpView) {
        super(mvpView);
    }

    @Override
    protected NLoginModelImpl createModel() {
        return new NLoginModelImpl();
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode(String phone, int type) {
        // The view only receives the fixed tag getCodeSuccess, never the returned string.
        mModel.sendCode(phone, type, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String entity) {
                mvpView.onSuccess("getCodeSuccess");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code,msg);
            }
        });
    }

    /**
     * 登录
     */
    public void doLogin(String phone, String code) {
        mModel.doLogin(phone,code, new BaseObserver<UserEntity>(this) {
            @Override
            protected void onSuccess(UserEntity entity) {
                // A null entity is ignored, so neither the view nor the stored user id is updated.
                if (entity != null){
                    mvpView.userData(entity);
                    MyApplication.getInstance().setUserId(entity.getUser_id());
                    SharedPrefsUtil.getInstance().saveUserId(entity.getUser_id());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code,msg);
            }
        });
    }

    /**
     * 微信登录
     */
    public void weChatLogin(String nick_name, String avatar_image,String mark_id) {
        mModel.weChatLogin(nick_name,avatar_image,mark_id,new BaseObserver<UserEntity>(this) {
            @Override
            protected void onSuccess(UserEntity entity) {
                // Unlike doLogin, this method stores no user id. Ids are saved only by doLogin and
                // weChatBindPhone.
                if (entity != null){
                    mvpView.userData(entity);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code,msg);
            }
        });
    }

    /**
     * 微信登录后绑定手机号
     */
    public void weChatBindPhone(String mark_id, String phone, String code) {
        mModel.weChatBindPhone(mark_id,phone,code,new BaseObserver<BindPhoneEntity>(this) {
            @Override
            protected void onSuccess(BindPhoneEntity entity) {
                // The view is told of success before the entity is checked, so it receives
                // bindPhoneSuccess even when the body is null and nothing is saved.
                mvpView.onSuccess("bindPhoneSuccess");
                if (entity != null){
                    SharedPrefsUtil.getInstance().savePhone(entity.getMobile());
                    MyApplication.getInstance().setUserId(entity.getUser_id());
                    SharedPrefsUtil.getInstance().saveUserId(entity.getUser_id());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code,msg);
            }
        });
    }

    /**
     * 获取融云token
     */
    public void getRongCloudToken(String member_id) {
        String appKey = "YOUR_RONG_APP_KEY";
        String appSecret = "YOUR_RONG_APP_SECRET";
        //获取当前的时间戳
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        //生成随机
        String nonce = String.valueOf(Math.floor(Math.random() * 1000000));
        //拼接
        String con = appSecret + nonce + timestamp;
        //sha1加密拼接好的字符串
        String sign = sha1(con);
        //使用异步的方式访问网络
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("userId", member_id)
                .add("username", member_id)
                .build();
        // The App-Key, Timestamp and Nonce headers carry the same values used to build the signed
        // string.
        Request request = new Request.Builder()
                .url("https://api.cn.ronghub.com/user/getToken.json")
                .addHeader("App-Key", appKey)
                .addHeader("Timestamp", timestamp)
                .addHeader("Nonce", nonce)
                .addHeader("Signature", sign)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's dispatcher thread, and both callbacks run on that
        // thread, not on the Android main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.error("get_token_failed");
                mvpView.onError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read once as a string and parsed into RongTokenEntity. The view
                // receives the parsed object whatever the response status is.
                final String result = response.body().string();
                RongTokenEntity rongTokenEntity = JsonUtil.fromJson(result, RongTokenEntity.class);
                mvpView.getRongTokenSuccess(rongTokenEntity);
            }
        });
    }

    /**
     * Returns the lowercase hex SHA-1 of data, taking the bytes in the platform default charset.
     * Each signed byte is shifted into 0..255 and padded to two digits, so -1 becomes "ff" and 10
     * becomes "0a", and a 20-byte digest gives 40 characters. If the digest throws, whatever the
     * buffer holds at that point is returned.
     */
    private String sha1(String data) {
        StringBuffer buf = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(data.getBytes());
            byte[] bits = md.digest();
            int a;
            for (int i = 0; i < bits.length; i++) {
                a = bits[i];
                if (a < 0) a += 256;
                if (a < 16) buf.append("0");
                buf.append(Integer.toHexString(a));
            }
        } catch (Exception e) {
        }
        return buf.toString();
    }
}
