/*
 * Relays calls from the confirm-order screen to ComfirmOrderModelImpl and turns each reply into
 * calls on the ComfirmOrderView. Each method builds an anonymous BaseObserver bound to this
 * presenter. On success it reports through the view, and on error it forwards the code and message
 * to onError. mModel and mvpView are inherited from BasePresenter, and createModel supplies the
 * model.
 */
package com.daltavio.module.cart.confirmOrder;

import com.daltavio.entity.AddressEntity;
import com.daltavio.entity.ComfrimOrderEntity;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class ComfirmOrderPresenterImpl extends BasePresenter<ComfirmOrderView, ComfirmOrderModelImpl> {

    public ComfirmOrderPresenterImpl(ComfirmOrderView mvpView) {
        super(mvpView);
    }

    @Override
    protected ComfirmOrderModelImpl createModel() {
        return new ComfirmOrderModelImpl();
    }

    public void comfirmOrder(String userId, String cartId) {
        // The view gets the "Success" message before tempOrder, so whatever onSuccess does runs
        // before the order data arrives.
        mModel.comfirmOrder(userId, cartId, new BaseObserver<ComfrimOrderEntity>(this) {
            @Override
            protected void onSuccess(ComfrimOrderEntity comfrimOrderEntity) {
                mvpView.onSuccess("Success");
                mvpView.tempOrder(comfrimOrderEntity);
            }

            @Override
            protected void onError(int code, String data) {
                mvpView.onError(code, data);
            }
        });
    }

    public void submitOrder(String userId, String cartId, String addr_id, String invoice_id, int payType, String postscript) {
        // The server reply is typed as a plain String and handed on unparsed to
        // submitOrderSuccess.
        mModel.submitOrder(userId, cartId, addr_id, invoice_id, payType, postscript, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String baseEntity) {
                mvpView.onSuccess("Success");
                mvpView.submitOrderSuccess(baseEntity);
            }

            @Override
            protected void onError(int code, String data) {
                mvpView.onError(code, data);
            }
        });
    }

    public void submitWechatPay(String token, String order_id, String pay_type) {
        mModel.submitWechatPay(token, order_id, pay_type, new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity weChatPayEntity) {
                mvpView.getWechatPayData(weChatPayEntity);
            }

            @Override
            protected void onError(int code, String data) {
                mvpView.onError(code, data);
            }
        });
    }

    public void submitGeliPay(String token, String orderId, String payPassword, String payType) {
        mModel.submitGeliPay(token, orderId, payPassword, payType, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                mvpView.onSuccess("geli_pay_success");
            }

            // A failure is reported twice: first the generic onError with code and message, then
            // geliPayFailed.
            @Override
            protected void onError(int code, String data) {
                mvpView.onError(code, data);
                mvpView.geliPayFailed();
            }
        });
    }

    public void defaultContact(String userId) {
        mModel.defaultContact(userId, new BaseObserver<AddressEntity>(this) {
            @Override
            protected void onSuccess(AddressEntity addressEntity) {
                mvpView.onSuccess("Success");

            }

            @Override
            protected void onError(int code, String data) {
                mvpView.onError(code, data);
            }
        });

    }
}
