/*
 * Connects RefundStatusView to RefundStatusModel for both refund requests and turns their results
 * into view callbacks. The reason request reports onSuccess("Success") and then showRefundReason.
 * The feedback request reports onSuccess("feedback_submit_success"), the flag the activity checks
 * before showing its toast. A failure in either passes the code and message to onFailure.
 */
package com.daltavio.module.recycle.refundStatus;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.FailReasonEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class RefundStatusPresenter extends BasePresenter {
    public RefundStatusPresenter(RefundStatusView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        // Delegates to newModel; the casts in both request methods need the result to be a
        // RefundStatusModel.
        return newModel();
    }

    protected RefundStatusModel newModel(){
        return new RefundStatusModel();
    }

    //获取退款失败原因
    public void loadRefundReason(String user_id,String order_id){
        ((RefundStatusModel) model).requestRefundReason(user_id, order_id, new BaseObserver<FailReasonEntity>(this) {
            // The view ignores an empty reason and keeps its current text.
            @Override
            protected void onSuccess(FailReasonEntity reasonEntity) {
                ((RefundStatusView)view).onSuccess("Success");
                ((RefundStatusView)view).showRefundReason(reasonEntity.getReason());
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((RefundStatusView)view).onFailure(errorCode, msg);
            }
        });
    }

    //提交意见反馈
    public void submitRefundFeedback(String user_id,String order_id,int type,String content){
        ((RefundStatusModel) model).submitFeedback(user_id,order_id,type,content, new BaseObserver<EmptyEntity>(this) {
            // The response body is not read; reaching success alone triggers the flag.
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((RefundStatusView)view).onSuccess("feedback_submit_success");
            }

            @Override
            protected void onFailure(int errorCode, String msg) {
                ((RefundStatusView)view).onFailure(errorCode, msg);
            }
        });
    }
}
