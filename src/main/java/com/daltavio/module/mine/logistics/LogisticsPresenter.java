/*
 * Connects LogisticsView with LogisticsModel. requestLogistics gives the model an observer that
 * passes a LogisticsEntity to showLogistics after the generic onSuccess call, or passes the error
 * code and message to onFailure, where the activity shows its error state.
 */
package com.daltavio.module.mine.logistics;

import com.daltavio.entity.LogisticsEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class LogisticsPresenter extends BasePresenter {

    public LogisticsPresenter(LogisticsView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    /**
     * Must stay a LogisticsModel, because requestLogistics casts model to that type.
     */
    protected LogisticsModel newModel() {
        return new LogisticsModel();
    }

    public void requestLogistics(String userId, String orderId) {
        ((LogisticsModel) model).loadLogistics(userId, orderId, new BaseObserver<LogisticsEntity>(this) {
            @Override
            protected void onSuccess(LogisticsEntity response) {
                ((LogisticsView) LogisticsPresenter.this.view).onSuccess("Success");
                ((LogisticsView) LogisticsPresenter.this.view).showLogistics(response);
            }

            @Override
            protected void onFailure(int code, String errMsg) {
                ((LogisticsView) LogisticsPresenter.this.view).onFailure(code, errMsg);
            }
        });
    }
}
