/*
 * Runs phone-code, test-account and WeChat login, then fetches a token and opens MainActivity.
 * Phone login sends a type 1 code, starts a countdown on success and logs in with the phone and
 * code. WeChat login sends an auth request whose code comes back through the static
 * wxLoginCallback; it becomes user info in onWechatUserInfo and then a login call. onLoginSuccess
 * either stores the user id and requests the token, or, for an unvalidated user, opens
 * BindPhoneActivity with the saved unionId under request 1001. The screen closes when the token
 * arrives or when that request returns OK.
 */
package com.daltavio.module.n_auth.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.MainActivity;
import com.daltavio.MyApplication;
import com.daltavio.R;
import com.daltavio.entity.RongTokenEntity;
import com.daltavio.entity.UserEntity;
import com.daltavio.entity.WXUserInfoEntity;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.module.n_auth.bindPhone.BindPhoneActivity;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.Logger;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.ToastUtils;
import com.daltavio.wxapi.WXEntryActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

public class NLoginActivity extends MVPActivity implements LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Set only from WeChat user info, before the WeChat login call, so onLoginSuccess can hand it
     * to BindPhoneActivity.
     */
    private String unionId;
    private CountDownTimer timer;

    /**
     * Static so WXEntryActivity can reach the current screen; it is set in initListener and
     * cleared in onDestroy.
     */
    public static WXEntryActivity.WxLoginCallback wxLoginCallback;
    private IWXAPI wxApi;

    protected LoginPresenter newLoginPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newLoginPresenter();
    }

    @Override
    protected void initData() {
        requestLoginPermissions();
        // The api is registered with the app id before any sendReq in onViewClicked.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        wxApi.registerApp("WECHAT_APP_ID");
        // Prefills the saved phone from UserPrefs and moves the cursor after it.
        if (!TextUtils.isEmpty(UserPrefs.getInstance().getPhone())) {
            etPhone.setText(UserPrefs.getInstance().getPhone());
            etPhone.setSelection(etPhone.getText().length());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n_activity_login;
    }

    @Override
    protected void initListener() {
        // A false result hides the loading shown before sendReq; a true result exchanges the code
        // for an access token.
        wxLoginCallback = new WXEntryActivity.WxLoginCallback() {
            @Override
            public void onLoginResult(boolean success, String code) {
                if (success) {
                    showLoading();
                    ((LoginPresenter) presenter).getWechatAccessToken(code);
                } else {
                    hideLoading();
                }
            }
        };
    }

    private void requestLoginPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission for each requested permission, so every denied
        // permission shows its own toast.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (!permission.granted) {
                            // Both branches show the same toast, whether or not the rationale can
                            // be shown.
                            if (permission.shouldShowRequestPermissionRationale) {
                                ToastUtils.showToast(getString(R.string.you_deny_position));
                            } else {
                                ToastUtils.showToast(getString(R.string.you_deny_position));
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_get_code, R.id.tv_login, R.id.iv_wechat})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.phone_number_can_not_be_empty));
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phone)) {
                    ToastUtils.showToast(getString(R.string.please_input_correct_phone_number));
                    return;
                }
                // Loading is shown before the request; type 1 is the login type noted beside
                // LoginModel.sendCode.
                showLoading();
                ((LoginPresenter) presenter).sendVerifyCode(phone, 1);
                break;
            case R.id.tv_login:
                // The phone 123654789 skips both the format check and the empty-code check, so its
                // code may be empty when it reaches loginByTestAccount.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.phone_number_can_not_be_empty));
                    return;
                }
                //测试账号无需验证码
                if (!CommonUtils.isPhoneNumber(phone) && !phone.equals("123654789")) {
                    ToastUtils.showToast(getString(R.string.please_input_correct_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(code) && !phone.equals("123654789")) {
                    ToastUtils.showToast(getString(R.string.please_input_code));
                    return;
                }
                showLoading();

                // Every other phone goes through loginByPhoneCode with the checked code.
                if (phone.equals("123654789")) {
                    ((LoginPresenter) presenter).loginByTestAccount(phone, code);
                } else {
                    ((LoginPresenter) presenter).loginByPhoneCode(phone, code);
                }
                break;
            case R.id.iv_wechat:
                // Loading is shown first and hidden here only when WeChat is not installed;
                // otherwise wxLoginCallback hides it on a false result.
                showLoading();
                final SendAuth.Req req = new SendAuth.Req();
                // snsapi_userinfo asks WeChat for profile access, which the later user info step
                // relies on.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_wechat_login";
                if (wxApi.isWXAppInstalled()) {
                    wxApi.sendReq(req);
                } else {
                    ToastUtils.showToast(R.string.uninstall_wechat);
                    hideLoading();
                }
                break;
        }
    }

    @Override
    public void onLoginSuccess(UserEntity user) {
        // is_validated 0 sends the user to bind a phone; 1 stores the id in MyApplication and
        // UserPrefs before the token call; any other value takes neither branch.
        if (user.getIs_validated() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("unionId", unionId);
            // Request 1001 is matched in onActivityResult, which closes this screen when binding
            // returns RESULT_OK.
            openActivityForResult(bundle, 1001, BindPhoneActivity.class);
        } else if (user.getIs_validated() == 1) {
            MyApplication.getInstance().setUserId(user.getUser_id());
            UserPrefs.getInstance().setUserId(user.getUser_id());
            ((LoginPresenter) presenter).getRongToken(user.getUser_id());
        }
    }

    /**
     * Uses the same UI-thread hop as BindPhoneActivity; finish closes the login screen after
     * MainActivity opens.
     */
    @Override
    public void onRongTokenSuccess(RongTokenEntity rongToken) {
        Logger.logError("融云token获取成功！");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtils.showToast(getString(R.string.login_success));
                UserPrefs.getInstance().setToken(rongToken.getToken());
                openActivity(null, MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onWechatUserInfo(WXUserInfoEntity userInfo) {
        // Saved before loginByWechat so that a later is_validated 0 reply can pass it on.
        unionId = userInfo.getUnionid();
        ((LoginPresenter) presenter).loginByWechat(userInfo.getNickname(), userInfo.getHeadimgurl(),
                userInfo.getUnionid(), userInfo.getOpenid());
    }

    @Override
    public void onSuccess(String desc) {
        super.onSuccess(desc);
        switch (desc) {
            case "getCodeSuccess":
                startCountDown(tvGetCode);
                break;
        }
    }

    //开始倒计时
    public void startCountDown(TextView tv) {
        tv.setEnabled(false);
        tv.setBackgroundResource(R.color.gray_C9C9C9);
        // 60000 ms with 1000 ms ticks; with 42800 ms left the label shows 42, because integer
        // division truncates.
        timer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                //这里会按照我们定的1000ms执行一次
                tv.setText(getString(R.string.get_code_again) + millisUntilFinished / 1000 + "''");
            }

            @Override
            public void onFinish() {
                // Restores the enabled state and green background and drops the seconds from the
                // label.
                tv.setEnabled(true);
                tv.setBackgroundResource(R.color.green_87CB43);
                tv.setText(R.string.get_code_again);
            }
        };
        ToastUtils.showToast(R.string.code_send_success);
        timer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other non-OK results leave the login screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so ticks stop updating the button of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        // WXEntryActivity hands a WeChat auth code to this screen only while it is open.
        wxLoginCallback = null;
    }

}
