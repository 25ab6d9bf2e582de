/*
 * Loads the call history for a recovery contact through the model and passes the outcome to the
 * view. On success it first reports the "Success" message and then hands over the list; on failure
 * it forwards the error code and message unchanged.
 */
package com.daltavio.module.recycle.callRecycleHistory;

import com.daltavio.entity.CallHistoryEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class CallRecycleHistoryPresenterImpl extends BasePresenter<CallRecycleHistoryView, CallRecycleHistoryModelImpl> {
    public CallRecycleHistoryPresenterImpl(CallRecycleHistoryView view) {
        super(view);
    }

    @Override
    protected CallRecycleHistoryModelImpl createModel() {
        return new CallRecycleHistoryModelImpl();
    }

    public void callHistory(String recoveryContactId) {
        // The observer is built with this presenter, and both callbacks run on the main thread
        // because the model observes there.
        mModel.callHistory(recoveryContactId, new BaseObserver<List<CallHistoryEntity>>(this) {
            @Override
            protected void onSuccess(List<CallHistoryEntity> callHistoryEntityList) {
                mvpView.onSuccess("Success");
                mvpView.getCallRecycleHistoryList(callHistoryEntityList);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}
