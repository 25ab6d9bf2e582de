package com.daltavio.module.cart.confirmOrder;

import com.daltavio.entity.ComfrimOrderEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseView;

/**
 * 确认订单 MVP View 层
 */
public interface ConfirmOrderView extends BaseView {
    /**
     * Callbacks for the confirm-order screen: opening the order list, the loaded order, WeChat
     * payment data and starting payment for a new order each have their own method.
     */
    void openOrderList();
    void showConfirmOrder(ComfrimOrderEntity entity);
    void showWeChatPay(WeChatPayEntity wechat);
    void startPayment(String orderId);
}
