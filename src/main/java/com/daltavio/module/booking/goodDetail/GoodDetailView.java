/*
 * Callback through which a presenter hands a loaded GoodDetailEntity to its screen.
 */
package com.daltavio.module.booking.goodDetail;

import com.daltavio.entity.GoodDetailEntity;
import com.daltavio.module.base.BaseView;

public interface GoodDetailView extends BaseView{
    void showDetail(GoodDetailEntity entity);
}
