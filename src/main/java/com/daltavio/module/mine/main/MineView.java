/*
 * Callbacks through which the presenter hands the fragment its menu rows and fetched user info.
 */
package com.daltavio.module.mine.main;

import com.daltavio.entity.BaseEntity;
import com.daltavio.entity.UserInfoEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface MineView extends BaseView {
    void showMenuItems(List<BaseEntity> items);
    void showUserInfo(UserInfoEntity userInfoEntity);
}
