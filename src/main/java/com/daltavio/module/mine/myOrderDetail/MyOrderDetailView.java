/*
 * Order detail screen contract: the PayView callbacks plus delivery of the loaded order detail
 * entity.
 */
package com.daltavio.module.mine.myOrderDetail;

import com.daltavio.entity.MyOrderDetailEntity;
import com.daltavio.module.base.PayView;

public interface MyOrderDetailView extends PayView {
    void getMyOrderDetail(MyOrderDetailEntity entity);

}
