/*
 * Contract for the logistics screen: BaseView plus a callback that receives the fetched shipping
 * data.
 */
package com.daltavio.module.mine.logistics;

import com.daltavio.entity.LogisticsEntity;
import com.daltavio.module.base.BaseView;

public interface LogisticsView extends BaseView {
    void showLogistics(LogisticsEntity logisticsEntity);
}
