/*
 * Presenter for the registration screen that builds a RegisterModelImpl, sends the
 * verification-code and register requests through it, and turns the results into view callbacks.
 * Successes are reported as the tags getCodeSuccess and registerSuccess, and errors pass their
 * code and message to the view unchanged.
 */
package com.daltavio.module.auth;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class RegisterPresenterImpl extends BasePresenter<RegisterView, RegisterModelImpl> {

    public RegisterPresenterImpl(RegisterView mvpView) {
        super(mvpView);
    }

    @Override
    protected RegisterModelImpl createModel() {
        return new RegisterModelImpl();
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getVerificationCode(String phone) {
        mModel.sendCode(phone, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String entity) {
                mvpView.onSuccess("getCodeSuccess");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    /**
     * 注册
     * @param phone
     * @param password
     * @param code
     */
    public void doRegister(String phone, String password, String code) {
        // Registration returns no user data, so unlike login nothing is stored here, and the
        // EmptyEntity body is ignored.
        mModel.doRegister(phone, password, code, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity userEntity) {
                mvpView.onSuccess("registerSuccess");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}
