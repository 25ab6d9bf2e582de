/*
 * Callbacks the recycle-request presenter uses to deliver introduction text and a geocoded
 * location.
 */
package com.daltavio.module.recycle.callRecycle;

import com.daltavio.entity.TencentPoiItemEntity;
import com.daltavio.module.base.BaseView;

public interface CallRecycleView extends BaseView {
    void showIntroduce(String content);

    void onLocationResolved(TencentPoiItemEntity itemEntity);
}
