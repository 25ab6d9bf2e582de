/*
 * Issues the two refund-status network calls: one fetches a failure reason and one posts feedback.
 * Each runs on the IO scheduler and reports to the caller's observer on the main thread.
 */
package com.daltavio.module.recycle.refundStatus;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RefundStatusModel extends BaseModel {
    //获取退款失败原因
    public void requestRefundReason(String user_id,String order_id,BaseObserver observer){
        api.getRecoverFailReason(user_id,order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //提交意见反馈
    public void submitFeedback(String user_id,String order_id,int type,String content,BaseObserver observer){
        // type and content go to the API unchanged; the activity passes type 1.
        api.submitFeedback(user_id,order_id,type,content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
