/*
 * Drives the recovery-call screen by loading a page of calls and by cancelling or confirming a
 * single held recycling, turning each model result into view calls. Results that carry no data
 * reach the view as fixed message strings through its one onSuccess callback, and the string tells
 * them apart: "get_list_success_but_empty_data", "cancel_recovery_success" or
 * "confirm_recovery_success". Every failure passes its code and message straight to onError.
 */
package com.daltavio.module.recycle.myCall;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyCallEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.List;

public class MyCallPresenterImpl extends BasePresenter<MyCallView, MyCallModelImpl> {
    public MyCallPresenterImpl(MyCallView view) {
        super(view);
    }

    @Override
    protected MyCallModelImpl createModel() {
        return new MyCallModelImpl();
    }

    public void getMyCallData(String token, int process, int page) {
        mModel.getRecoveryList(token, process, page, new BaseObserver<List<MyCallEntity>>(this) {
            @Override
            protected void onSuccess(List<MyCallEntity> myCallEntities) {
                // Only an empty first page becomes a message. An empty later page, such as page 2
                // with zero items, still goes to setMyCallData as an empty list, and a non-empty
                // page never calls onSuccess.
                if (page == 1 && myCallEntities.size() == 0) {
                    mvpView.onSuccess("get_list_success_but_empty_data");
                } else {
                    mvpView.setMyCallData(myCallEntities);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void cancelRecovery(String token, String holdRecyclingId) {
        mModel.cancelRecovery(token, holdRecyclingId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("cancel_recovery_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void confirmRecovery(String token, String holdRecyclingId) {
        mModel.confirmRecovery(token, holdRecyclingId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("confirm_recovery_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }
}
