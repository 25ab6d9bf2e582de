/*
 * Presenter for the password-reset screen that hands both requests to ModifyPasswordModelImpl and
 * passes the outcomes to the view. Each success is reported as a fixed tag, getCodeSuccess or
 * modifyPasswordSuccess, so a view with one onSuccess callback can tell which step finished.
 * Failures pass their code and message on unchanged.
 */
package com.daltavio.module.auth;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ModifyPasswordPresentImpl extends BasePresenter<ModifyPasswordView, ModifyPasswordModelImpl> {

    public ModifyPasswordPresentImpl(ModifyPasswordView mvpView) {
        super(mvpView);
    }

    @Override
    protected ModifyPasswordModelImpl createModel() {
        return new ModifyPasswordModelImpl();
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void sendCode(String phone) {
        // The code response is typed as String, and its body is ignored because only the success
        // matters.
        model.sendCode(phone, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String entity) {
                view.onSuccess("getCodeSuccess");
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }

    /**
     * 忘记密码
     *
     * @param phone
     * @param code
     * @param password
     */
    public void forgetPassword(String phone, String code, String password) {
        model.forgetPassword(phone, code, password, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                view.onSuccess("modifyPasswordSuccess");
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }
}
