/*
 * Callback the history presenter uses to hand the loaded records to the screen.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import com.daltavio.entity.CallHistoryEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface CallRecycleHistoryView extends BaseView {
    void showHistory(List<CallHistoryEntity> dataList);
}
