/*
 * Connects RegisterView to RegisterModel the same way ForgetPasswordPresenter works: the code
 * request reports "getCodeSuccess" and registration reports "registerSuccess". Any failure reaches
 * the view's onFailure with its code and message. Observers are built on this presenter, so their
 * subscriptions end on detachView.
 */
package com.daltavio.module.auth;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {
    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    @Override
    protected RegisterModel createModel() {
        return new RegisterModel();
    }

    public void sendVerifyCode(String phone) {
        model.requestVerifyCode(phone, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String result) {
                view.onSuccess("getCodeSuccess");
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }

    public void register(String phone, String password, String code) {
        model.register(phone, password, code, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity result) {
                // Registration returns an EmptyEntity, so only the tag tells the view the result.
                view.onSuccess("registerSuccess");
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }

}
