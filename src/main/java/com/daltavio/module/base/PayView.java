/*
 * Base view plus a callback that receives WeChat payment parameters to launch.
 */
package com.daltavio.module.base;

import com.daltavio.entity.WeChatPayEntity;

public interface PayView extends BaseView {
    void showWeChatPay(WeChatPayEntity entity);
}
