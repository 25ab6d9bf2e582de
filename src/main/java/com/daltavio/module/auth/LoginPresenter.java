/*
 * Runs a login through LoginModel. On success it tells the view with the tag "loginSuccess" and
 * stores the returned user id in two places: the application instance and UserPrefs. Failures go
 * to the view unchanged.
 */
package com.daltavio.module.auth;

import com.daltavio.MyApplication;
import com.daltavio.entity.UserEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.UserPrefs;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {
    public LoginPresenter(LoginView view) {
        super(view);
    }

    @Override
    protected LoginModel createModel() {
        return new LoginModel();
    }

    public void login(String phone, String password, String version) {
        model.login(phone, password, version, new BaseObserver<UserEntity>(this) {
            @Override
            protected void onSuccess(UserEntity result) {
                view.onSuccess("loginSuccess");
                // A success with null data still reports loginSuccess to the view, but no user id
                // is stored.
                if (result != null) {
                    MyApplication.getInstance().setUserId(result.getUser_id());
                    UserPrefs.getInstance().setUserId(result.getUser_id());
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }
}
