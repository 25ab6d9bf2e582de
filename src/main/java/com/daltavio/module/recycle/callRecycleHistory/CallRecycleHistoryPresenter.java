/*
 * Loads a user's call history through CallRecycleHistoryApi and forwards the outcome to
 * CallRecycleHistoryView.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import com.daltavio.entity.CallHistoryEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class CallRecycleHistoryPresenter extends BasePresenter {

    public CallRecycleHistoryPresenter(CallRecycleHistoryView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        // The narrower type returned by newModel is what the cast in loadHistory depends on.
        return newModel();
    }

    protected CallRecycleHistoryApi newModel() {
        return new CallRecycleHistoryApi();
    }

    public void loadHistory(String userId) {
        // On success the view first gets the generic onSuccess("Success") and then the list, which
        // may be empty. Failures pass the code and message unchanged, so the view decides that 404
        // means an empty history.
        BaseObserver baseObserver = new BaseObserver<List<CallHistoryEntity>>(this) {
            @Override
            protected void onSuccess(List<CallHistoryEntity> response) {
                ((CallRecycleHistoryView) view).onSuccess("Success");
                ((CallRecycleHistoryView) view).showHistory(response);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((CallRecycleHistoryView) view).onFailure(code, msg);
            }
        };
        ((CallRecycleHistoryApi) model).loadHistory(userId, baseObserver);
    }

}
