/*
 * Connects ScanCodeRecycleView to ScanCodeRecycleModel by wrapping each model call in a
 * BaseObserver that forwards its outcome to the view. The model field is cast to
 * ScanCodeRecycleModel, which holds only while newModel returns that type.
 */
package com.daltavio.module.recycle.scanCodeSuccess;

import com.daltavio.entity.RecycleIsLoginEntity;
import com.daltavio.entity.RecycleSuccessEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ScanCodeRecyclePresenter extends BasePresenter {
    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    public ScanCodeRecyclePresenter(ScanCodeRecycleView view) {
        super(view);
    }

    protected ScanCodeRecycleModel newModel() {
        return new ScanCodeRecycleModel();
    }

    /**
     * Forwards a failed upload to the view's onFailure, where the activity drops code 500.
     */
    public void requestRecycleSuccess(String userId, String recycleTime) {
        ((ScanCodeRecycleModel) model).uploadRecycleTime(userId, recycleTime, new BaseObserver<RecycleSuccessEntity>(this) {
            @Override
            protected void onSuccess(RecycleSuccessEntity recycleSuccessEntity) {
                ((ScanCodeRecycleView) view).onRecycleSuccess(recycleSuccessEntity);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((ScanCodeRecycleView) view).onFailure(code, msg);
            }
        });
    }


    /**
     * A failed poll is passed to the view as a null entity, so the view reads it the same way as a
     * logout and not as an error.
     */
    public void checkLogin(String userId) {
        ((ScanCodeRecycleModel) model).pollLoginStatus(userId, new BaseObserver<RecycleIsLoginEntity>(this) {
            @Override
            protected void onSuccess(RecycleIsLoginEntity recycleIsLoginEntity) {
                ((ScanCodeRecycleView) view).onLoginChecked(recycleIsLoginEntity);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((ScanCodeRecycleView) view).onLoginChecked(null);
            }
        });
    }

}
