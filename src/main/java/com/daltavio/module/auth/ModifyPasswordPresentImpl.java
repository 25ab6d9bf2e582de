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
        mModel.sendCode(phone, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                mvpView.onSuccess("getCodeSuccess");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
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
        mModel.forgetPassword(phone, code, password, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                mvpView.onSuccess("modifyPasswordSuccess");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}
