/*
 * Connects the deposit screen to MyDepositModel and turns each response into a MyDepositView call.
 * loadUpGradeInfo feeds showDepositInfo, which may then call loadDepositStatus, and the status
 * number from that call goes to showApplyStatus. requestRefund reports success as the fixed
 * message "Success", which the activity matches on. Every failure is passed to the view's
 * onFailure with the server's code and message.
 */
package com.daltavio.module.booking.deposit.main;

import com.daltavio.entity.DepositStatusEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class MyDepositPresenter extends BasePresenter {
    public MyDepositPresenter(MyDepositView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected MyDepositModel newModel() {
        return new MyDepositModel();
    }

    protected void loadDepositStatus(final String userId) {
        ((MyDepositModel) model).fetchDepositStatus(userId,new BaseObserver<DepositStatusEntity>(this) {
            @Override
            protected void onSuccess(DepositStatusEntity entity) {
                    ((MyDepositView) view).showApplyStatus(entity.getStatus());
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((MyDepositView) view).onFailure(code, msg);
            }
        });
    }
    protected void loadUpGradeInfo(final String userId) {
        ((MyDepositModel) model).fetchUpGradeInfo(userId,new BaseObserver<UpGradeEntity>(this) {
            @Override
            protected void onSuccess(UpGradeEntity entity) {
                // A null entity reaches no view method.
                if(entity!=null) {
                    ((MyDepositView) view).showDepositInfo(entity);
                }
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((MyDepositView) view).onFailure(code, msg);
            }
        });
    }

    protected void requestRefund(final String userId) {
        ((MyDepositModel) model).requestRefund(userId,new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                        ((MyDepositView) view).onSuccess("Success");
            }
            @Override
            protected void onFailure(int code, String msg) {
                ((MyDepositView) view).onFailure(code, msg);
            }
        });
    }

}
