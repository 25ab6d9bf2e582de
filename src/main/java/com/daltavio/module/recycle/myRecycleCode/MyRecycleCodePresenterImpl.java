/*
 * Presenter for the user's recycle code screen. It asks its model for a user's QR code and login
 * status, then sends each network result to the view.
 */
package com.daltavio.module.recycle.myRecycleCode;

import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class MyRecycleCodePresenterImpl extends BasePresenter<MyRecycleCodeView, MyRecycleCodeModelImpl> {

    public MyRecycleCodePresenterImpl(MyRecycleCodeView mvpView) {
        super(mvpView);
    }

    @Override
    protected MyRecycleCodeModelImpl createModel() {
        return new MyRecycleCodeModelImpl();
    }

    /**
     * On success the view first gets the generic "Success" notice and then the code string. Errors
     * pass their code and message through unchanged.
     */
    public void getUserQrCode(String userId) {
        mModel.getUserQrCode(userId, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String obj) {
                mvpView.onSuccess("Success");
                mvpView.getUserQrCode(obj);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    /**
     * A failed login check is not reported through onError. The view receives null instead, so
     * onLoginStatus must accept a null entity.
     */
    public void isLoginUser(String userId) {
        mModel.isLoginUser(userId, new BaseObserver<RecycleIsLoginEntity>(this) {
            @Override
            protected void onSuccess(RecycleIsLoginEntity obj) {
                mvpView.onLoginStatus(obj);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onLoginStatus(null);
            }
        });
    }
}
