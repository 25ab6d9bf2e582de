/*
 * Both buttons first check the phone number, then show the loading dialog and hand the request to
 * the presenter. The presenter reports back through onSuccess with a method tag. "getCodeSuccess"
 * starts a 60-second resend countdown, and "modifyPasswordSuccess" shows a toast and closes the
 * screen. The countdown timer is the one piece of state shared between the click path and the
 * lifecycle, and onDestroy cancels it.
 */
package com.daltavio.module.auth;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltavio.R;
import com.daltavio.module.base.MVPActivity;
import com.daltavio.utils.CommonUtils;
import com.daltavio.utils.ToastUtils;
import com.daltavio.utils.UserPrefs;

/**
 * 密码设置：由设置页打开，int 参数 "type" 选择登录密码（TYPE_LOGIN_PWD）或支付密码（TYPE_PAY_PWD）。
 * 登录密码用短信验证码重设（Auth/sendAuth 类型 2，Passport/doForgetPwd）；支付密码是个利支付的
 * 密码，服务端没有修改它的接口，页面只给出提示。
 */
public class ModifyPasswordActivity extends MVPActivity<ModifyPasswordPresentImpl> implements ModifyPasswordView {

    /**
     * Values of the "type" extra: a missing extra defaults to the login path, and any value other
     * than TYPE_PAY_PWD also takes the login branch.
     */
    public static final int TYPE_PAY_PWD = 1;
    public static final int TYPE_LOGIN_PWD = 2;

    @BindView(R.id.ll_modify_password)
    LinearLayout llModifyPassword;
    @BindView(R.id.tv_pay_pwd_tip)
    TextView tvPayPwdTip;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Replaced by a new timer on each successful code request; held so onDestroy can cancel the
     * latest one.
     */
    private CountDownTimer timer;

    @Override
    protected ModifyPasswordPresentImpl createPresenter() {
        return new ModifyPasswordPresentImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initData() {
        int type = getIntent().getIntExtra("type", TYPE_LOGIN_PWD);
        if (type == TYPE_PAY_PWD) {
            setTitleText(getString(R.string.pay_password_setting));
            // The pay branch hides the whole form and shows only the tip, so the phone field is
            // never prefilled there.
            llModifyPassword.setVisibility(View.GONE);
            tvPayPwdTip.setVisibility(View.VISIBLE);
        } else {
            setTitleText(getString(R.string.login_password_setting));
            // Prefills the stored phone and moves the cursor to its end; a null or empty stored
            // phone leaves the field for the user to type.
            String phone = UserPrefs.getInstance().getPhone();
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                etPhone.setSelection(phone.length());
            }
        }
    }

    @OnClick({R.id.tv_get_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Both buttons share these checks, so a code request and a reset each need a non-empty,
        // well-formed number; a failure shows a toast and sends nothing.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(getString(R.string.phone_number_can_not_be_empty));
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(getString(R.string.please_input_correct_phone_number));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                showLoading();
                presenter.sendCode(phone);
                break;
            case R.id.tv_confirm:
                String code = etCode.getText().toString().trim();
                // Unlike phone and code, the password is not trimmed, so surrounding spaces are
                // sent as part of it and a spaces-only password passes the empty check.
                String password = etNewPassword.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(getString(R.string.please_input_code));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(getString(R.string.password_cannot_be_empty));
                    return;
                }
                showLoading();
                presenter.forgetPassword(phone, code, password);
                break;
        }
    }

    @Override
    public void onSuccess(String method) {
        // Base handling runs first; tags other than the two below fall through the switch with no
        // further action here.
        super.onSuccess(method);
        switch (method) {
            case "getCodeSuccess":
                startCountDown(tvGetCode);
                break;
            case "modifyPasswordSuccess":
                ToastUtils.showToast(getString(R.string.modify_password_success));
                finish();
                break;
        }
    }

    //开始倒计时
    public void startCountDown(TextView tv) {
        // The button stays disabled for the whole countdown, so no second code can be requested
        // until onFinish enables it again.
        tv.setEnabled(false);
        tv.setBackgroundResource(R.color.gray_C9C9C9);
        // 60000 ms in total with 1000 ms ticks; the label shows the remaining whole seconds by
        // integer division, e.g. 59400 ms left shows the get_code_again text followed by 59''.
        timer = new CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                tv.setText(getString(R.string.get_code_again) + millisUntilFinished / 1000 + "''");
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setBackgroundResource(R.color.green_87CB43);
                // Once time runs out, the label goes back to the plain text without seconds.
                tv.setText(R.string.get_code_again);
            }
        };
        // The send-success toast is shown from here, so it appears only after the presenter
        // reports getCodeSuccess.
        ToastUtils.showToast(R.string.code_send_success);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no code was requested; cancelling it stops ticks from writing to
        // the label of a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
