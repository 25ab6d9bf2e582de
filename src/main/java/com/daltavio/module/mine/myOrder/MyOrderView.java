/*
 * Adds to PayView the single callback that receives a page of orders.
 */
package com.daltavio.module.mine.myOrder;

import com.daltavio.entity.MyOrderEntity;
import com.daltavio.module.base.PayView;

import java.util.List;

public interface MyOrderView extends PayView {
    void showOrders(List<MyOrderEntity> orders);
}
