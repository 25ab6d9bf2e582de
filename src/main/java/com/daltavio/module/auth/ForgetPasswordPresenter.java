/*
 * Connects ForgetPasswordView to ForgetPasswordModel. Each public method starts a model request
 * with an observer built on this presenter, so detachView can dispose the subscription. Success
 * reaches the view as a fixed tag string, and failures pass the code and message through
 * unchanged.
 */
package com.daltavio.module.auth;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView, ForgetPasswordModel> {
    public ForgetPasswordPresenter(ForgetPasswordView view) {
        super(view);
    }

    @Override
    protected ForgetPasswordModel createModel() {
        return new ForgetPasswordModel();
    }

    public void sendVerifyCode(String phone) {
        model.requestVerifyCode(phone, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String result) {
                // The view tells outcomes apart by this tag, and the returned String is not used.
                view.onSuccess("getCodeSuccess");
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }

    public void resetPassword(String phone, String code, String newPassword) {
        model.resetPassword(phone, code, newPassword, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity result) {
                // The reset returns an EmptyEntity, so only the tag carries the result.
                view.onSuccess("modifyPasswordSuccess");
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }
}
