/*
 * Lets a user attach a phone number to the account identified by a unionId passed in the launch
 * intent. A click on get-code or bind checks the typed phone (and code), shows loading and calls
 * LoginPresenter, which answers through onSuccess and onRongTokenSuccess. A "getCodeSuccess" reply
 * starts a 60-second countdown that disables the get-code button. A "bindPhoneSuccess" reply
 * requests a token; when the token arrives it is saved, MainActivity opens and this screen
 * finishes with a result.
 */
package com.daltavio.module.n_auth.bindPhone;

import android.annotation.SuppressLint;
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
import com.daltavio.module.n_auth.login.LoginPresenter;
import com.daltavio.module.n_auth.login.LoginView;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.Logger;
import com.daltavio.utils.UserPrefs;
import com.daltavio.utils.ToastUtils;

public class BindPhoneActivity extends MVPActivity implements LoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    /**
     * Read once in initData; it stays null when the intent carries no extras, and is then sent as
     * null to bindPhone.
     */
    private String unionId;
    /**
     * Kept so onDestroy can cancel a countdown that is still running; each startCountDown call
     * replaces it.
     */
    private CountDownTimer timer;

    protected LoginPresenter newLoginPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newLoginPresenter();
    }

    @Override
    protected void initData() {
        setTitleText(getString(R.string.phone_auth));
        if (getIntent() != null && getIntent().getExtras() != null) {
            unionId = getIntent().getStringExtra("unionId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_bind, R.id.tv_get_code})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        switch (view.getId()) {
            // A code request is refused with a toast when the trimmed phone is empty or fails
            // CommonUtils.isPhoneNumber.
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.phone_number_can_not_be_empty));
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phone)) {
                    ToastUtils.showToast(getString(R.string.please_input_correct_phone_number));
                    return;
                }
                // Loading is shown before the request; type 6 is the bind-phone type listed beside
                // LoginModel.sendCode, while the login screen uses type 1.
                showLoading();
                ((LoginPresenter) presenter).sendVerifyCode(phone, 6);
                break;
            // Checks run in the order empty phone, phone format, empty code, so only the first
            // failure is shown.
            case R.id.tv_bind:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(getString(R.string.phone_number_can_not_be_empty));
                    return;
                }
                if (!CommonUtils.isPhoneNumber(phone)) {
                    ToastUtils.showToast(getString(R.string.please_input_correct_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(getString(R.string.please_input_code));
                    return;
                }
                showLoading();
                ((LoginPresenter) presenter).bindPhone(unionId, phone, code);
                break;
        }
    }

    @Override
    public void onSuccess(String desc) {
        super.onSuccess(desc);
        switch (desc) {
            case "getCodeSuccess":
                startCountDown(tvGetCode);
                break;
            case "bindPhoneSuccess":
                // A token is requested only when the current user id differs from the literal
                // "userId"; otherwise nothing follows the bind in this method.
                if (!MyApplication.getInstance().getCurrentUserId().equals("userId")) {
                    ((LoginPresenter) presenter).getRongToken(MyApplication.getInstance().getCurrentUserId());
                }
                break;
        }
    }

    //开始倒计时
    public void startCountDown(TextView tv) {
        // Disabled during the countdown so the code cannot be requested again until onFinish
        // re-enables it.
        tv.setEnabled(false);
        tv.setBackgroundResource(R.color.gray_C9C9C9);
        timer = new CountDownTimer(60000, 1000) {
            // Integer division truncates, so 59400 ms left shows 59, placed after the
            // get-code-again text and before two quote marks.
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                //这里会按照我们定的1000ms执行一次
                tv.setText(getString(R.string.get_code_again) + millisUntilFinished / 1000 + "''");
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setBackgroundResource(R.color.green_87CB43);
                tv.setText(getString(R.string.get_code_again));
            }
        };
        ToastUtils.showToast(R.string.code_send_success);
        // Started after the toast; ticks then come about every 1000 ms until 60000 ms have passed.
        timer.start();
    }

    @Override
    public void onLoginSuccess(UserEntity user) {
        ((LoginPresenter) presenter).getRongToken(user.getUser_id());
    }

    @Override
    public void onRongTokenSuccess(RongTokenEntity rongToken) {
        Logger.logError("RongResponse received");
        // Posted to the UI thread so the loading view, toast and navigation run there whatever
        // thread delivers the token.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtils.showToast(getString(R.string.login_success));
                UserPrefs.getInstance().setToken(rongToken.getToken());
                openActivity(null, MainActivity.class);
                // RESULT_OK also closes the login screen waiting on request 1001.
                finishWithResult(null);
            }
        });
    }

    @Override
    public void onWechatUserInfo(WXUserInfoEntity userInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A CountDownTimer keeps firing after the activity is gone, so cancelling it stops updates
        // to a destroyed screen's button.
        if (timer != null) {
            timer.cancel();
        }
    }

}
