/*
 * Sits between WithdrawActivity and WithdrawModel. Four methods forward to the model and turn each
 * observer callback into a WithdrawView call, using the tags withdraw_success and
 * bind_wechat_success for onSuccess. The WeChat OAuth exchange instead calls the WeChat HTTP API
 * directly through OkHttp. fetchAccessToken trades the auth code for a token and openid, then
 * fetchUserInfo fetches the profile and passes it to onWechatUserInfo from a background thread.
 * Network failures in that chain only show a toast and log an error; they never reach the view.
 */
package com.daltavio.module.mine.geliWallet.withdraw;

import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.WXAccessTokenEntity;
import com.daltavio.entity.WXUserInfoEntity;
import com.daltavio.entity.WalletEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.GsonUtils;
import com.daltavio.utils.Logger;
import com.daltavio.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WithdrawPresenter extends BasePresenter {

    public WithdrawPresenter(WithdrawView view) {
        super(view);
    }

    @Override
    protected WithdrawModel createModel() {
        return createWithdrawModel();
    }

    protected WithdrawModel createWithdrawModel() {
        return new WithdrawModel();
    }

    /**
     * model is the WithdrawModel returned by createModel, and view is the WithdrawView given to
     * the constructor, so both casts rely on that setup.
     */
    protected void loadWallet(String uid) {
        ((WithdrawModel) model).requestWallet(uid, new BaseObserver<WalletEntity>(this) {
            @Override
            protected void onSuccess(WalletEntity walletEntity) {
                ((WithdrawView) view).onWalletLoaded(walletEntity);
            }

            @Override
            protected void onFailure(int code, String message) {
                ((WithdrawView) view).onFailure(code, message);
            }
        });
    }

    /**
     * unionid and openid come from the WeChat profile delivered through onWechatUserInfo.
     */
    protected void bindWechat(String uid, String unionid, String openid) {
        ((WithdrawModel) model).requestBindWechat(uid, unionid, openid, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((WithdrawView) view).onSuccess("bind_wechat_success");
            }

            @Override
            protected void onFailure(int code, String message) {
                ((WithdrawView) view).onFailure(code, message);
            }
        });
    }

    protected void withdrawWithPassword(String uid, String password, String money) {
        ((WithdrawModel) model).requestWithdrawWithPassword(uid, password, money, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((WithdrawView) view).onSuccess("withdraw_success");
            }

            @Override
            protected void onFailure(int code, String message) {
                ((WithdrawView) view).onFailure(code, message);
            }
        });
    }

    protected void withdrawToWechat(String uid, String money, int type) {
        ((WithdrawModel) model).requestWithdraw(uid, money, type, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((WithdrawView) view).onSuccess("withdraw_success");
            }

            @Override
            protected void onFailure(int code, String message) {
                ((WithdrawView) view).onFailure(code, message);
            }
        });
    }

    /**
     * Returns at once, and the response is handled on an OkHttp thread. Each call builds a new
     * OkHttpClient.
     */
    public void fetchAccessToken(String code){
            OkHttpClient client = new OkHttpClient();
            // Authorization-code grant form, sent as a POST to sns/oauth2/access_token under the
            // host from the wechat_api_host string resource.
            FormBody body =
                    new FormBody.Builder()
                            .add("appid", "YOUR_WECHAT_APP_ID")
                            .add("secret", "YOUR_WECHAT_APP_SECRET")
                            .add("code", code)
                            .add("grant_type", "authorization_code")
                            .build();
            Request request = new Request.Builder()
                    .url(MyApplication.getInstance().getString(R.string.wechat_api_host) + "sns/oauth2/access_token")
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showToastOnMainThread(R.string.get_wechat_access_token_failed);
                    Logger.logError("get_wechat_access_token_failed");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the OkHttp thread. Both the access token and the openid
                    // are required before the profile request is made.
                    WXAccessTokenEntity accessTokenEntity = GsonUtils.fromJson(response.body().string(), WXAccessTokenEntity.class);
                    if (accessTokenEntity != null && accessTokenEntity.getAccess_token() != null
                            && accessTokenEntity.getOpenid() != null){
                        fetchUserInfo(accessTokenEntity);
                    } else {
                        showToastOnMainThread(R.string.get_wechat_access_token_failed);
                        Logger.logError("get_wechat_access_token_failed");
                    }
                }
            });
    }
    
    /**
     * Called from fetchAccessToken's OkHttp callback thread with an entity whose token and openid
     * are non-null.
     */
    public void fetchUserInfo(WXAccessTokenEntity accessTokenEntity){
            OkHttpClient client = new OkHttpClient();
            FormBody body =
                    new FormBody.Builder()
                            .add("access_token", accessTokenEntity.getAccess_token())
                            .add("openid", accessTokenEntity.getOpenid())
                            .build();
            Request request = new Request.Builder()
                    .url(MyApplication.getInstance().getString(R.string.wechat_api_host) + "sns/userinfo")
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showToastOnMainThread(R.string.get_wechat_user_info_failed);
                    Logger.logError("get_wechat_user_info_failed");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    WXUserInfoEntity userInfoEntity = GsonUtils.fromJson(response.body().string(), WXUserInfoEntity.class);
                    // Delivery is skipped when view is null. The parsed entity is passed as it is,
                    // possibly null, and the activity moves to the main thread itself.
                    if (view != null)
                        ((WithdrawView) view).onWechatUserInfo(userInfoEntity);
                }
            });
    }

    // The OkHttp callbacks run on its own threads; a Toast needs the main thread.
    private void showToastOnMainThread(final int resId) {
        // scheduleDirect posts the Runnable to the main looper and returns without waiting.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(resId);
            }
        });
    }
}
