/*
 * Fetches a string for a user id through the model built in createModel and relays the outcome to
 * the view. The string goes to onSuccess, while a failure's code and message go to onFailure
 * unchanged, both on the main thread where the model observes.
 */
package com.daltavio.module.recycle.viewMyReceiptCode;

import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ViewMyReceiptCodePresenterImpl extends BasePresenter<ViewMyReceiptCodeView, ViewMyReceiptCodeModelImpl> {

    public ViewMyReceiptCodePresenterImpl(ViewMyReceiptCodeView mvpView) {
        super(mvpView);
    }

    @Override
    protected ViewMyReceiptCodeModelImpl createModel() {
        return new ViewMyReceiptCodeModelImpl();
    }

    public void getUserQrcode(String user_id) {
        model.getUserQrcode(user_id, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String s) {
                view.onSuccess(s.toString());
            }

            @Override
            protected void onFailure(int errorCode, String errorMsg) {
                view.onFailure(errorCode, errorMsg);
            }
        });
    }
}
