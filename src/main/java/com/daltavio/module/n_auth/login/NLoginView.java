/*
 * View callbacks for login, added to those BaseView declares: userData receives the logged-in user
 * and getRongTokenSuccess the parsed chat token.
 */
package com.daltavio.module.n_auth.login;

import com.daltavio.entity.RongTokenEntity;
import com.daltavio.entity.UserEntity;
import com.daltavio.module.base.BaseView;

public interface NLoginView extends BaseView {
    /**
     * 获取用户信息
     */
    void userData(UserEntity userEntity);

    /**
     * 获取融云token
     */
    void getRongTokenSuccess(RongTokenEntity rongTokenEntity);
}
