/*
 * Callbacks the presenter uses to hand the goods list and a completed delete back to the detail
 * screen.
 */
package com.daltavio.module.mine.myRecycle.myRecycleDetail;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface MyRecycleDetailView extends BaseView {
    void showItems(List<BaseEntity> list);
    void onDeleteSuccess(int removePosition);
}
