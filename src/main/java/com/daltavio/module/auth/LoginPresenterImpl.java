/*
 * Presenter for the login screen that creates a LoginModelImpl, starts the login request and turns
 * the observer callbacks into view calls. On success it stores the returned user id in the
 * application singleton and in shared preferences, where later code can read it.
 */
package com.daltavio.module.auth;

import com.daltavio.MyApplication;
import com.daltavio.entity.UserEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.SharedPrefsUtil;

public class LoginPresenterImpl extends BasePresenter<LoginView, LoginModelImpl> {
    public LoginPresenterImpl(LoginView mvpView) {
        super(mvpView);
    }

    /**
     * 创建model
     *
     * @return
     */
    @Override
    protected LoginModelImpl createModel() {
        return new LoginModelImpl();
    }

    /**
     * 登陆
     *
     * @param phone
     * @param password
     * @param pushId
     */
    public void doLogin(String phone, String password, String pushId) {
        mModel.doLogin(phone, password, pushId, new BaseObserver<UserEntity>(this) {
            @Override
            protected void onSuccess(UserEntity userEntity) {
                // The view hears of success before the user id is saved, and it hears of it even
                // when the response body is null.
                mvpView.onSuccess("loginSuccess");
                if (userEntity != null) {
                    MyApplication.getInstance().setUserId(userEntity.getUser_id());
                    SharedPrefsUtil.getInstance().saveUserId(userEntity.getUser_id());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}
