/*
 * Sits between ConfirmOrderActivity and OrderModel and wraps each network call in a BaseObserver
 * that reports back to the view. The calls form a chain. Loading gives the preview, submitting
 * gives an order id for startPayment, and payment ends in showWeChatPay, a "geli_pay_success"
 * signal or a move to the order list. Every failure path calls onFailure first.
 */
package com.daltavio.module.cart.confirmOrder;

import com.daltavio.entity.ComfrimOrderEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderView, OrderModel> {
    public ConfirmOrderPresenter(ConfirmOrderView view) {
        super(view);
    }

    /**
     * 实例化Model
     *
     * @return Model
     */
    @Override
    protected OrderModel createModel() {
        return new OrderModel();
    }

    /**
     * The result goes to showConfirmOrder. onSuccess("Success") is reported first and does not
     * trigger the activity's navigation switch.
     */
    public void loadConfirmOrder(String userId,String cartId) {
        model.loadConfirmOrder(userId,cartId, new BaseObserver<ComfrimOrderEntity>(this) {
            @Override
            protected void onSuccess(ComfrimOrderEntity comfrimOrderEntity) {
                view.onSuccess("Success");
                view.showConfirmOrder(comfrimOrderEntity);
            }

            @Override
            protected void onFailure(int type, String msg) {
                view.onFailure(type, msg);
            }
        });
    }

    /**
     * payType is passed on as an int. OrderModel turns it into a string.
     */
    public void submitOrder(String userId,String cartId, String addrId, String invoiceId, int payType, String remark) {
        model.submitOrder(userId,cartId, addrId, invoiceId, payType, remark, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String result) {
                view.onSuccess("Success");
                // The submit result is the order id. startPayment uses it to start payment.
                view.startPayment(result);
            }

            @Override
            protected void onFailure(int type, String msg) {
                view.onFailure(type, msg);
            }
        });
    }

    /**
     * WeChat needs a second request that returns the prepay fields, which the view hands to
     * WeChatPayUtils.
     */
    public void requestWeChatPay(String userId, String orderId, String payType) {
        model.requestWeChatPay(userId, orderId, payType, new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity data) {
                view.showWeChatPay(data);
            }

            @Override
            protected void onFailure(int type, String msg) {
                view.onFailure(type, msg);
            }
        });
    }

    /**
     * The model's requestPay takes the password and the pay type string, which the activity sends
     * as "3".
     */
    public void payByPassword(String userId, String orderId, String payType, String password) {
        model.requestPay(userId, orderId, payType, password, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                // This exact string is what the activity's onSuccess switch checks for before
                // showing the success screen.
                view.onSuccess("geli_pay_success");
            }

            @Override
            protected void onFailure(int type, String msg) {
                view.onFailure(type, msg);
                // After the failure is reported, openOrderList moves to the order list, because
                // the order was already created.
                view.openOrderList();
            }
        });
    }
}
