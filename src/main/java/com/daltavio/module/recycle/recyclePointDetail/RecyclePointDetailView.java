/*
 * Callbacks the recycle point detail presenter uses; setRecyclePoint receives the loaded point on
 * success.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import com.daltavio.entity.RecyclePointEntity;
import com.daltavio.module.base.BaseView;

public interface RecyclePointDetailView extends BaseView {
    void setRecyclePoint(RecyclePointEntity recyclePoint);
}
