/*
 * Receives WeChat's replies through IWXAPI.handleIntent, both on first start and when reopened
 * with a new intent, and closes once a reply is handled. An auth reply's success flag and code go
 * to the login screen's static callback when it is set, else to the withdraw screen's. Requests
 * and other replies only close the screen.
 */
package com.daltavio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.daltavio.module.mine.geliWallet.withdraw.WithdrawActivity;
import com.daltavio.module.n_auth.login.NLoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页：微信授权（SendAuth）后把结果交给本页，本页把授权码交给正在等待的页面
 * （登录页 NLoginActivity，或提现页 WithdrawActivity 绑定微信），然后关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    public interface WxLoginCallback {
        void onLoginResult(boolean success, String code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // handleIntent returns false for an intent it cannot dispatch, and the screen then closes
        // at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The login screen clears its callback when it closes, so while it is open the code
            // is its own; otherwise it is the withdraw screen's.
            WxLoginCallback callback = NLoginActivity.wxLoginCallback != null
                    ? NLoginActivity.wxLoginCallback : WithdrawActivity.wxAuthCallback;
            if (callback != null) {
                // Success means errCode is ERR_OK; the code is passed on as the reply carries it,
                // also on failure.
                callback.onLoginResult(resp.errCode == BaseResp.ErrCode.ERR_OK, ((SendAuth.Resp) resp).code);
            }
        }
        finish();
    }
}
