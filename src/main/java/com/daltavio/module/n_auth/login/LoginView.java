/*
 * Callbacks the login presenter uses to deliver a logged-in user, WeChat profile data and a Rong
 * token to the screen.
 */
package com.daltavio.module.n_auth.login;

import com.daltavio.entity.RongTokenEntity;
import com.daltavio.entity.UserEntity;
import com.daltavio.entity.WXUserInfoEntity;
import com.daltavio.module.base.BaseView;

public interface LoginView extends BaseView {
    void onLoginSuccess(UserEntity entity);
    void onWechatUserInfo(WXUserInfoEntity entity);
    void onRongTokenSuccess(RongTokenEntity entity);
}
