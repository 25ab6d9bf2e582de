/*
 * Callback contract for the recycle-point detail screen, adding delivery of the loaded point data
 * to BaseView's callbacks.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import com.daltavio.entity.RecyclePointEntity;
import com.daltavio.module.base.BaseView;

public interface RecyclePointView extends BaseView{
    //获取回收点数据
    void showRecyclePoint(RecyclePointEntity recyclePointEntity);
}
