/*
 * Turns the model's two calls into view callbacks. requestQrCode passes the QR image name to
 * showQrCode, and checkLoginStatus forwards every poll result, or null on a failure, to
 * onLoginStatus. The activity links the two, since showQrCode is what starts the poll.
 */
package com.daltavio.module.recycle.myRecycleCode;

import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class MyRecycleCodePresenter extends BasePresenter<MyRecycleCodeView, MyRecycleCodeModel> {

    public MyRecycleCodePresenter(MyRecycleCodeView view) {
        super(view);
    }

    @Override
    protected MyRecycleCodeModel createModel() {
        return new MyRecycleCodeModel();
    }

    public void requestQrCode(String userId) {
        model.loadRecycleInfo(userId, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String jsonData) {
                // The base view is told of success before showQrCode runs, and showQrCode in turn
                // calls back into checkLoginStatus.
                view.onSuccess("Success");
                view.showQrCode(jsonData);
            }

            @Override
            protected void onFailure(int code, String msg) {
                view.onFailure(code, msg);
            }
        });
    }

    public void checkLoginStatus(String userId) {
        model.pollLoginStatus(userId, new BaseObserver<RecycleIsLoginEntity>(this) {
            @Override
            protected void onSuccess(RecycleIsLoginEntity recycleIsLoginEntity) {
                view.onLoginStatus(recycleIsLoginEntity);
            }

            @Override
            protected void onFailure(int code, String msg) {
                // A failure maps to null, which the activity ignores. The poll goes on after it.
                view.onLoginStatus(null);
            }
        });
    }
}
