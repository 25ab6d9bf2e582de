/*
 * Adds showList to BaseView so the presenter can deliver a page of calls.
 */
package com.daltavio.module.recycle.myCall;

import com.daltavio.entity.MyCallEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface MyCallView extends BaseView {
    void showList(List<MyCallEntity> list);
}
