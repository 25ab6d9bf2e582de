/*
 * Callbacks through which the presenter hands the screen the QR image name and each login-poll
 * result.
 */
package com.daltavio.module.recycle.myRecycleCode;

import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.module.base.BaseView;

public interface MyRecycleCodeView extends BaseView {
    void showQrCode(String data);
    void onLoginStatus(RecycleIsLoginEntity data);
}
