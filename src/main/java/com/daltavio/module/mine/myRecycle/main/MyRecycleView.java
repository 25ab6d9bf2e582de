/*
 * Callbacks MyRecyclePresenter drives: show a page of rows, or drop one row after a delete.
 */
package com.daltavio.module.mine.myRecycle.main;

import com.daltavio.entity.BaseEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface MyRecycleView extends BaseView {

    void showRecycleList(List<BaseEntity> entity, boolean isLastPage, boolean isRefresh);

    void removeItem(int position);

}
