/*
 * Adds order-detail display to the PayView callbacks the presenter uses.
 */
package com.daltavio.module.mine.myOrderDetail;

import com.daltavio.entity.MyOrderDetailEntity;
import com.daltavio.module.base.PayView;

public interface OrderDetailView extends PayView {

    void showOrderDetail(MyOrderDetailEntity entity);

}
