/*
 * Presenter for shipping information: orderShipping builds a typed observer, lets
 * LogisticsModelImpl run the request and routes the results to the view.
 */
package com.daltavio.module.mine.logistics;

import com.daltavio.entity.LogisticsEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class LogisticsPresenterImpl extends BasePresenter<LogisticsView,LogisticsModelImpl> {
    public LogisticsPresenterImpl(LogisticsView mvpView) {
        super(mvpView);
    }

    @Override
    protected LogisticsModelImpl createModel() {
        return new LogisticsModelImpl();
    }

    /**
     * 物流信息
     * @param orderId 订单ID
     * @param userId 用户ID
     */
    public void orderShipping(String orderId, String userId) {
        mModel.orderShipping(orderId, userId, new BaseObserver<LogisticsEntity>(this) {
            @Override
            protected void onSuccess(LogisticsEntity entity) {
                // The success notice comes first and the logistics entity follows, so the view
                // sees the notice before the data.
                mvpView.onSuccess("Success");
                mvpView.setLogisticsData(entity);
            }

            @Override
            protected void onError(int code, String message) {
               // Errors pass through with the code and message as received.
               mvpView.onError(code,message);
            }
        });
    }
}
