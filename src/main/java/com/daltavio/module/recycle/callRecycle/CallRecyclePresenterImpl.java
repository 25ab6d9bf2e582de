/*
 * Presenter for the call-for-recycling screen. It forwards booking and explanation requests to the
 * model and maps each result to one view callback: the fixed tag Success for a booking, the
 * content string for an explanation, and onError with code and message for any failure.
 */
package com.daltavio.module.recycle.callRecycle;

import com.daltavio.entity.CallIntroduceEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class CallRecyclePresenterImpl extends BasePresenter<CallRecycleView, CallRecycleModelImpl> {

    public CallRecyclePresenterImpl(CallRecycleView mvpView) {
        super(mvpView);
    }

    @Override
    protected CallRecycleModelImpl createModel() {
        return new CallRecycleModelImpl();
    }

    /**
     * 预约上门回收
     */
    public void addRecovery(String user_id, String lnt, String lat, String address, String tel) {
        // The EmptyEntity result is never read; the view is only told that the request completed.
        mModel.addRecovery(user_id,lnt,lat,address,tel,new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                mvpView.onSuccess("Success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code,msg);
            }
        });
    }

    /**
     * 呼叫回收说明
     */
    public void callRecoveryExplain(String typeFlag) {
        mModel.callRecoveryExplain(typeFlag,new BaseObserver<CallIntroduceEntity>(this) {
            @Override
            protected void onSuccess(CallIntroduceEntity entity) {
                // Only the content field reaches the view, through getCallRecoveryExplainUrl.
                mvpView.getCallRecoveryExplainUrl(entity.getContent());
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code,msg);
            }
        });
    }
}
