/*
 * Loads one recycle point for the detail screen. getRecyclePointDetail hands the id to the model,
 * and the observer forwards the parsed entity or the error back to the view.
 */
package com.daltavio.module.recycle.recyclePointDetail;

import com.daltavio.entity.RecyclePointEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class RecyclePointDetailPresenterImpl extends BasePresenter<RecyclePointDetailView, RecyclePointDetailModelImpl> {
    public void getRecyclePointDetail(String rpId) {
        mModel.recyclePointDetail(rpId, new BaseObserver<RecyclePointEntity>(this) {
            @Override
            protected void onSuccess(RecyclePointEntity obj) {
                // The view is told "Success" before setRecyclePoint runs, so anything its
                // onSuccess does happens before the point data arrives.
                mvpView.onSuccess("Success");
                mvpView.setRecyclePoint(obj);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public RecyclePointDetailPresenterImpl(RecyclePointDetailView mvpView) {
        super(mvpView);
    }

    @Override
    protected RecyclePointDetailModelImpl createModel() {
        return new RecyclePointDetailModelImpl();
    }
}
