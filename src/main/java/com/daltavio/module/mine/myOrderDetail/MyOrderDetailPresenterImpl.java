/*
 * Turns actions on the order detail screen into model calls and routes each outcome back to the
 * view. Results arrive as the loaded detail entity, as a short success tag for confirm, cancel,
 * remind and the geli payment, or as WeChat payment data. Every request gets its own anonymous
 * BaseObserver built with this presenter. Every failure is passed to the view's onError with the
 * code and message unchanged. The model comes from createModel, and mvpView and mModel are
 * inherited from BasePresenter.
 */
package com.daltavio.module.mine.myOrderDetail;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyOrderDetailEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class MyOrderDetailPresenterImpl extends BasePresenter<MyOrderDetailView, MyOrderDetailModelImpl> {
    public MyOrderDetailPresenterImpl(MyOrderDetailView mvpView) {
        super(mvpView);
    }

    @Override
    protected MyOrderDetailModelImpl createModel() {
        return new MyOrderDetailModelImpl();
    }

    public void orderDetail(String uid, String order_id) {
        mModel.orderDetail(uid, order_id, new BaseObserver<MyOrderDetailEntity>(this) {
            @Override
            protected void onSuccess(MyOrderDetailEntity data) {
                // onSuccess runs before getMyOrderDetail, so the view gets the success notice
                // first and then the entity.
                mvpView.onSuccess("Success");
                mvpView.getMyOrderDetail(data);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void confirmOrder(String uid, String order_id) {
        mModel.confirmOrder(uid, order_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity data) {
                // All these actions share the same onSuccess callback, so the tag string is how
                // the view tells them apart. Renaming a tag breaks any view code that compares
                // against it.
                mvpView.onSuccess("confirm_order_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void cancelOrder(String uid, String order_id) {
        mModel.cancelOrder(uid, order_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity data) {
                mvpView.onSuccess("cancel_order_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void orderRemind(String uid, String order_id) {
        mModel.orderRemind(uid, order_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity data) {
                mvpView.onSuccess("remind_order_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void submitWechatPay(String current_order_id, String total_fee, String uid){
        mModel.submitWechatPay(current_order_id, total_fee, uid, new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity data) {
                // WeChat success sends no onSuccess tag; the view receives only the payment data
                // and has to act on it itself.
                mvpView.getWechatPayData(data);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void submitGeliPay(String current_order_id, String total_fee, String uid, String pay_password){
        // submitGeliPay is inherited from PayModelImpl and also takes the pay password; success is
        // reported only through the geli_pay_success tag.
        mModel.submitGeliPay(current_order_id, total_fee, uid, pay_password, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity data) {
                mvpView.onSuccess("geli_pay_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

}
