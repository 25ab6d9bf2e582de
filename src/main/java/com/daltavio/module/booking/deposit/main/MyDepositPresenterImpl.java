/*
 * Backs the deposit overview screen by loading deposit data for a type and requesting refunds,
 * passing each outcome to the view. Errors from either call reach the view's onError unchanged.
 */
package com.daltavio.module.booking.deposit.main;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.UpGradeEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class MyDepositPresenterImpl extends BasePresenter<MyDepositView, MyDepositModelImpl> {

    public MyDepositPresenterImpl(MyDepositView view) {
        super(view);
    }

    @Override
    protected MyDepositModelImpl createModel() {
        return new MyDepositModelImpl();
    }
    protected void getUpGradeDepositListData(String type) {
        mModel.getUpGradeDepositListData(type, new BaseObserver<UpGradeEntity>(this) {
            @Override
            protected void onSuccess(UpGradeEntity upGradeEntity) {
                // Unlike the upgrade presenter, this one neither filters the rented deposit list
                // nor sends it separately. A null body produces no view call at all.
                if (upGradeEntity != null) {
                    mvpView.setUpGradeDepositData(upGradeEntity);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    //退回Deposit
    protected void refundDeposit(String url) {
        // url is passed through as given, with no check here.
        mModel.refundDeposit(url, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                    // The refund body is ignored, and the view only receives the fixed message
                    // "Success".
                    mvpView.onSuccess("Success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });

    }
}
