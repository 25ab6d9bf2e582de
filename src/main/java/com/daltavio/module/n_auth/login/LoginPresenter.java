/*
 * Drives login and account setup for the login screen: each public method starts one request and
 * reports back through the LoginView held in view. Code sending, phone-code login, test-account
 * login, WeChat registration and phone binding go through the LoginModel with BaseObserver
 * callbacks. The Rong token and the two WeChat OAuth steps call HTTP endpoints directly with
 * OkHttp. WeChat sign-in is a chain: getWechatAccessToken exchanges the authorization code and, on
 * success, calls getWechatUserInfo, whose result goes to the view. Successful phone logins and
 * phone binding store the user id in both MyApplication and UserPrefs, and OkHttp failures are
 * moved to the main thread through two helpers.
 */
package com.daltavio.module.n_auth.login;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.BindPhoneEntity;
import com.daltavio.entity.RongTokenEntity;
import com.daltavio.entity.UserEntity;
import com.daltavio.entity.WXAccessTokenEntity;
import com.daltavio.entity.WXUserInfoEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.GsonUtils;
import com.daltavio.utils.Logger;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;

import java.io.IOException;
import java.security.MessageDigest;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginPresenter extends BasePresenter {
    /**
     * The model is created through createLoginModel so a subclass can replace it by overriding
     * that one method. Whatever it returns must be a LoginModel, because each request below casts
     * model to that type.
     */
    @Override
    protected BaseModel createModel() {
        return createLoginModel();
    }

    public LoginPresenter(LoginView view) {
        super(view);
    }

    protected LoginModel createLoginModel() {
        return new LoginModel();
    }

    /**
     * 发送验证码
     *
     * @param phone
     */
    public void sendVerifyCode(String phone, int type) {
        ((LoginModel) model).sendCode(phone, type, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String entity) {
                // The fixed tag "getCodeSuccess" lets the view tell this success apart from
                // "bindPhoneSuccess", since both arrive through the same onSuccess(String).
                view.onSuccess("getCodeSuccess");
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                view.onFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * 登陆
     *
     * @param phone
     * @param code
     */
    public void loginByPhoneCode(String phone, String code) {
        ((LoginModel) model).loginByPhoneCode(phone, code, new BaseObserver<UserEntity>(this) {
            @Override
            protected void onSuccess(UserEntity entity) {
                // A null entity ends the call silently: neither onLoginSuccess nor onFailure
                // reaches the view. Otherwise the view is told first and the user id is written
                // afterwards, so any read of the id inside onLoginSuccess still sees the value
                // from before this login.
                if (entity != null) {
                    ((LoginView) view).onLoginSuccess(entity);
                    MyApplication.getInstance().setUserId(entity.getUser_id());
                    UserPrefs.getInstance().setUserId(entity.getUser_id());
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                view.onFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * Same success and failure handling as loginByPhoneCode, but through the model's test-account
     * request.
     */
    public void loginByTestAccount(String mobile, String code) {
        ((LoginModel) model).loginByTestAccount(mobile, code, new BaseObserver<UserEntity>(this) {
            @Override
            protected void onSuccess(UserEntity entity) {
                if (entity != null) {
                    ((LoginView) view).onLoginSuccess(entity);
                    MyApplication.getInstance().setUserId(entity.getUser_id());
                    UserPrefs.getInstance().setUserId(entity.getUser_id());
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                view.onFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * 微信登陆
     *
     * @param nickname
     * @param headUrl
     * @param unionId
     * @param openId
     */
    public void loginByWechat(String nickname, String headUrl, String unionId, String openId) {
        ((LoginModel) model).registerWechatUser(nickname, headUrl, unionId, openId, new BaseObserver<UserEntity>(this) {
            @Override
            protected void onSuccess(UserEntity entity) {
                // Only forwards a non-null entity; unlike the phone and test-account logins, it
                // records no user id here.
                if (entity != null) {
                    ((LoginView) view).onLoginSuccess(entity);
                }
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                view.onFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * 绑定手机
     * @param unionId
     * @param phone
     * @param code
     */
    public void bindPhone(String unionId, String phone, String code) {
        ((LoginModel) model).bindPhone(unionId, phone, code, new BaseObserver<BindPhoneEntity>(this) {
            @Override
            protected void onSuccess(BindPhoneEntity entity) {
                // Phone and user id are stored only when the entity is present, yet the
                // "bindPhoneSuccess" tag is sent either way, so a null entity still reaches the
                // view as success.
                if (entity != null) {
                    UserPrefs.getInstance().setPhone(entity.getMobile());
                    MyApplication.getInstance().setUserId(entity.getUser_id());
                    UserPrefs.getInstance().setUserId(entity.getUser_id());
                }
                view.onSuccess("bindPhoneSuccess");
            }

            @Override
            protected void onFailure(int errorCode, String errorMessage) {
                view.onFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取融云token
     */
    public void getRongToken(String userId) {
        // Whole seconds since the epoch; the same string is sent in the Timestamp header and mixed
        // into the signature.
        String timesamp = String.valueOf(System.currentTimeMillis() / 1000);//获取当前时间戳

        // Math.floor returns a double, so the nonce text carries a decimal part: a random value of
        // 0.4213578 gives 421357.8, floors to 421357.0, and becomes "421357.0". The very same
        // string is both signed and sent, so the two always agree.
        String nonce = String.valueOf(Math.floor(Math.random() * 1000000));  //随机数

        // The signature input is the secret, then the nonce, then the timestamp; changing that
        // order or either string changes the hex digest sent in the Signature header.
        String signatrue = sha1("YOUR_RONG_APP_SECRET" + nonce + timesamp);//SHA1签名

        Logger.logError(signatrue);

        OkHttpClient okHttpClient = new OkHttpClient();



        //Form表单格式的参数传递
        FormBody body = new FormBody.Builder()
                .add("userId", userId)
                .add("username", userId)
                .build();

        // The userId fills both the userId and username form fields, and the headers carry the key
        // plus the timestamp, nonce and signature computed above.
        Request request = new Request.Builder()
                .url(MyApplication.getInstance().getString(R.string.rong_api_host) + "user/getToken.json")
                .addHeader("App-Key", "YOUR_RONG_APP_KEY")
                .addHeader("Timestamp", timesamp)
                .addHeader("Nonce", nonce)
                .addHeader("Signature", signatrue)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .post(body)
                .build();
        // enqueue returns at once; the callbacks below run later on an OkHttp thread, not the main
        // thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.logError("get_token_failed");
                // A transport failure has no HTTP status, so -1 is passed as the error code.
                notifyFailureOnMainThread(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp body can be consumed only once, so it is read to a string and parsed
                // in the same step.
                RongTokenEntity rongTokenEntity = GsonUtils.fromJson(response.body().string(), RongTokenEntity.class);
                // If GsonUtils returns null, the HTTP status code and reason phrase are reported
                // instead. Otherwise onRongTokenSuccess is called directly on this OkHttp thread,
                // so the view must switch to the main thread itself before touching widgets.
                if (rongTokenEntity == null) {
                    Logger.logError("get_token_failed");
                    notifyFailureOnMainThread(response.code(), response.message());
                    return;
                }
                ((LoginView) view).onRongTokenSuccess(rongTokenEntity);
            }
        });
    }

    /**
     * SHA1加密
     *
     * @param message
     * @return
     */
    private String sha1(String message) {
        // Hex-encodes the SHA-1 digest of the message's bytes in the platform default charset, two
        // lowercase digits per byte, so the 20-byte digest yields 40 characters.
        StringBuffer strBuf = new StringBuffer();
        try {
            // Any exception is swallowed and whatever was appended so far is returned, which is
            // the empty string if the digest could not be made or the message was null.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.update(message.getBytes());
            byte[] bytes = md.digest();
            for (int i = 0; i < bytes.length; i++) {
                int intTmp = bytes[i];
                // Java bytes are signed, so negative values are shifted into 0..255: byte -1
                // becomes 255 and is written as ff.
                if (intTmp < 0) {
                    intTmp = intTmp + 256;
                }
                // Values below 16 would give a single hex digit; the leading 0 keeps each byte at
                // two characters, so 10 is written as 0a.
                if (intTmp < 16) {
                    strBuf.append("0");
                }
                strBuf.append(Integer.toHexString(intTmp));
            }
        } catch (Exception e) {

        }
        return strBuf.toString();
    }

    /**
     * 微信登陆获取access token
     *
     * @param code
     */
    public void getWechatAccessToken(String code) {
        // First WeChat step: swaps the authorization code for an access token with a form POST.
        // Only a response carrying both access_token and openid moves on to the user-info request.
        OkHttpClient client = new OkHttpClient();

        FormBody requestBody = new FormBody.Builder()
                .add("appid", "YOUR_WECHAT_APP_ID")
                .add("secret", "YOUR_WECHAT_APP_SECRET")
                .add("code", code)
                .add("grant_type", "authorization_code")
                .build();

        Request request = new Request.Builder()
                .url(MyApplication.getInstance().getString(R.string.wechat_api_host) + "sns/oauth2/access_token")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure and an unusable response both end with the same toast and log,
                // and the view gets no callback.
                showToastOnMainThread(R.string.get_wechat_access_token_failed);
                Logger.logError("get_wechat_access_token_failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                WXAccessTokenEntity entity = GsonUtils.fromJson(response.body().string(), WXAccessTokenEntity.class);
                // getWechatUserInfo puts both fields into its form, so a missing one stops the
                // chain here.
                if (entity != null && entity.getAccess_token() != null && entity.getOpenid() != null) {
                    getWechatUserInfo(entity);
                } else {
                    showToastOnMainThread(R.string.get_wechat_access_token_failed);
                    Logger.logError("get_wechat_access_token_failed");
                }
            }
        });
    }

    /**
     * 用access token获取用户信息
     *
     * @param entity
     */
    public void getWechatUserInfo(WXAccessTokenEntity entity) {
        // Second WeChat step; it is called from the token callback, so it runs on an OkHttp thread
        // and starts another asynchronous request.
        OkHttpClient client = new OkHttpClient();

        FormBody requestBody = new FormBody.Builder()
                .add("access_token", entity.getAccess_token())
                .add("openid", entity.getOpenid())
                .build();

        Request request = new Request.Builder()
                .url(MyApplication.getInstance().getString(R.string.wechat_api_host) + "sns/userinfo")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToastOnMainThread(R.string.get_wechat_user_info_failed);
                Logger.logError("get_wechat_user_info_failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The parsed info, which is null if GsonUtils returns null, is passed as-is to
                // onWechatUserInfo on this OkHttp thread.
                WXUserInfoEntity userInfo = GsonUtils.fromJson(response.body().string(), WXUserInfoEntity.class);
                ((LoginView) view).onWechatUserInfo(userInfo);
            }
        });
    }

    // The OkHttp callbacks run on its own threads; the view is told on the main thread.
    private void notifyFailureOnMainThread(final int errorCode, final String errorMessage) {
        // scheduleDirect posts the runnable to the main thread and returns at once; the error
        // values reach it as captured final parameters.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                view.onFailure(errorCode, errorMessage);
            }
        });
    }

    // The OkHttp callbacks run on its own threads; a Toast needs the main thread.
    private void showToastOnMainThread(final int resId) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(resId);
            }
        });
    }
}
