/*
 * Presenter for the screen after a successful scan. It submits a recovery for a user and scanned
 * number and reports the returned RecycleSuccessEntity through getRecycleAmount. It also checks
 * the user's login status, using the ScanCodeRecycleModelImpl built in createModel.
 */
package com.daltavio.module.recycle.scanCodeSuccess;

import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.entity.RecycleSuccessEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ScanCodeRecyclePresenterImpl extends BasePresenter<ScanCodeRecycleView, ScanCodeRecycleModelImpl> {

    public ScanCodeRecyclePresenterImpl(ScanCodeRecycleView mvpView) {
        super(mvpView);
    }

    @Override
    protected ScanCodeRecycleModelImpl createModel() {
        return new ScanCodeRecycleModelImpl();
    }

    public void isSubmitRecover(String user_id, String re_number) {
        mModel.isSubmitRecover(user_id, re_number, new BaseObserver<RecycleSuccessEntity>(this) {
            @Override
            protected void onSuccess(RecycleSuccessEntity obj) {
                mvpView.getRecycleAmount(obj);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void isLoginUser(String id) {
        mModel.isLoginUser(id, new BaseObserver<RecycleIsLoginEntity>(this) {
            @Override
            protected void onSuccess(RecycleIsLoginEntity obj) {
                mvpView.isLoginUser(obj);
            }

            @Override
            protected void onError(int code, String msg) {
                // A failed login check reaches the view as null rather than through onError, so
                // the view's isLoginUser must accept null.
                mvpView.isLoginUser(null);
            }
        });
    }
}
