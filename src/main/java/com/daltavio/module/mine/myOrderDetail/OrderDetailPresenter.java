/*
 * Drives the order detail screen by turning each user action into one MyOrderDetailModel request
 * and routing the result back to OrderDetailView. Every action method passes the user id and order
 * id to the model with an anonymous BaseObserver built on this presenter. On success it reports a
 * distinct key to onSuccess, so the view can tell which action finished, and every failure goes
 * unchanged to onFailure. Loading the detail also hands the entity to showOrderDetail, while the
 * WeChat request passes its entity to showWeChatPay without calling onSuccess.
 */
package com.daltavio.module.mine.myOrderDetail;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.MyOrderDetailEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class OrderDetailPresenter extends BasePresenter {

    public OrderDetailPresenter(OrderDetailView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        // Delegates to newOrderDetailModel so a subclass can swap in another model; the casts to
        // MyOrderDetailModel below depend on that type being returned.
        return newOrderDetailModel();
    }

    protected MyOrderDetailModel newOrderDetailModel() {
        return new MyOrderDetailModel();
    }

    /**
     * Calls onSuccess before showOrderDetail, so the view gets the generic success signal first
     * and the entity second.
     */
    public void loadOrderDetail(String userId, String orderId) {
        ((MyOrderDetailModel)model).getOrderDetail(userId, orderId, new BaseObserver<MyOrderDetailEntity>(this) {
            @Override
            protected void onSuccess(MyOrderDetailEntity entity) {
                ((OrderDetailView) view).onSuccess("Success");
                ((OrderDetailView) view).showOrderDetail(entity);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((OrderDetailView) view).onFailure(code, msg);
            }

        });
    }

    /**
     * Reports "confirm_order_success"; the cancel and remind methods below follow the same shape,
     * each with its own key.
     */
    public void confirmOrder(String userId, String orderId) {
        ((MyOrderDetailModel)model).confirmSign(userId, orderId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                ((OrderDetailView) view).onSuccess("confirm_order_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((OrderDetailView) view).onFailure(code, msg);
            }

        });
    }

    public void cancelOrder(String userId, String orderId) {
        ((MyOrderDetailModel)model).cancelOrder(userId, orderId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                ((OrderDetailView) view).onSuccess("cancel_order_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((OrderDetailView) view).onFailure(code, msg);
            }

        });
    }

    public void remindOrder(String userId, String orderId) {
        ((MyOrderDetailModel)model).remindDispatch(userId, orderId, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                ((OrderDetailView) view).onSuccess("remind_order_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((OrderDetailView) view).onFailure(code, msg);
            }

        });
    }

    /**
     * Success hands the payment entity straight to showWeChatPay for the view to act on; no
     * onSuccess key is sent.
     */
    public void payWeChat(String userId, String orderId, String payType) {
        ((MyOrderDetailModel)model).requestWeChatPay(userId, orderId, payType, new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity entity) {
                ((OrderDetailView) view).showWeChatPay(entity);
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((OrderDetailView) view).onFailure(code, msg);
            }

        });
    }

    /**
     * payType and payPsw go to requestPay as given; success reports "geli_pay_success" with no
     * entity, since the model answers with EmptyEntity.
     */
    public void payGeli(String userId, String orderId, String payType, String payPsw) {
        ((MyOrderDetailModel)model).requestPay(userId, orderId, payType, payPsw, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                ((OrderDetailView) view).onSuccess("geli_pay_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((OrderDetailView) view).onFailure(code, msg);
            }

        });
    }

}
