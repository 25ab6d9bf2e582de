/*
 * Callbacks the confirm-order presenter uses beyond BaseView's onSuccess and onError, one per
 * result or failure it reports.
 */
package com.daltavio.module.cart.confirmOrder;

import com.daltavio.entity.ComfrimOrderEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseView;

public interface ComfirmOrderView extends BaseView {


    void tempOrder(ComfrimOrderEntity comfrimOrderEntity);

    void getWechatPayData(WeChatPayEntity weChatPayEntity);

    void geliPayFailed();

    void submitOrderSuccess(String result);
}
