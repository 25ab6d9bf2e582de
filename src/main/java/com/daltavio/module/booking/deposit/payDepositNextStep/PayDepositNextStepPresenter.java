/*
 * Drives the two requests of a deposit payment for PayDepositNextStepView. requestPay gets an
 * order id for the user and price and hands it to onPaymentSuccess. requestWeChatPay then settles
 * that order with the chosen method. Every failure reaches the view's onFailure, and an empty
 * order id becomes a failure with code 0 and the pay_fail message.
 */
package com.daltavio.module.booking.deposit.payDepositNextStep;

import android.text.TextUtils;

import com.daltavio.R;
import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.Constants;
import com.daltavio.utils.ResourceUtils;

/**
 * 支付预约金
 */

public class PayDepositNextStepPresenter extends BasePresenter<PayDepositNextStepView, PayDepositNextStepModel> {
    public PayDepositNextStepPresenter(PayDepositNextStepView view) {
        super(view);
    }

    @Override
    protected PayDepositNextStepModel createModel() {
        return new PayDepositNextStepModel();
    }

    protected void requestPay(String userId, String price) {
        model.requestPayment(userId, price, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String orderId) {
                // A success with an empty or null id cannot drive the second step, so it is
                // reported as a failure.
                if (!TextUtils.isEmpty(orderId)) {
                    view.onPaymentSuccess(orderId);
                } else {
                    view.onFailure(0, ResourceUtils.getString(R.string.pay_fail));
                }
            }

            @Override
            protected void onFailure(int code, String message) {
                view.onFailure(code, message);
            }
        });
    }

    /**
     * Second step for the order id from requestPay. A balance payment goes with the password
     * through PayModel.requestPay; any other through requestWeChatPay, also inherited from
     * PayModel. Failures keep the server code and message.
     */
    protected void requestWeChatPay(String userId, String orderId, String payType, String paymentPwd) {
        // The check compares strings. The view sends the method's value plus an empty string, and
        // Pay_GeLi is converted the same way here, so the two conversions must stay alike.
        if (payType.equals(Constants.PayType.Pay_GeLi.getValue() + "")) {
            model.requestPay(userId, orderId, payType, paymentPwd, new BaseObserver<EmptyEntity>(this) {
                @Override
                protected void onSuccess(EmptyEntity entity) {
                    // Success is signalled to the view with the fixed key geli_pay_success.
                    view.onSuccess("geli_pay_success");
                }

                @Override
                protected void onFailure(int code, String message) {
                    view.onFailure(code, message);
                }
            });
            // Returning here keeps a Pay_GeLi payment from also going through requestWeChatPay.
            return;
        }
        // No password is passed on this route.
        model.requestWeChatPay(userId, orderId, payType, new BaseObserver<WeChatPayEntity>(this) {
            @Override
            protected void onSuccess(WeChatPayEntity entity) {
            }

            @Override
            protected void onFailure(int code, String message) {
                view.onFailure(code, message);
            }
        });
    }
}
