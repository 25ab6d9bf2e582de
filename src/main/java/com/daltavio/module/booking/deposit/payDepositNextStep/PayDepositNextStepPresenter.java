package com.daltavio.module.booking.deposit.payDepositNextStep;

import android.text.TextUtils;

import com.daltavio.R;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.ResourceUtils;

/**
 * 支付预约金
 */

public class PayDepositNextStepPresenter extends BasePresenter<PayDepositNextStepModel, PayDepositNextStepView> {
    public PayDepositNextStepPresenter(PayDepositNextStepView view) {
        super(view);
    }

    @Override
    protected PayDepositNextStepModel newModel() {
        return new PayDepositNextStepModel();
    }

    /**
     * First step, which creates the deposit order. A success response with a blank order id
     * becomes a pay_fail error with code 0.
     */
    protected void requestPay(String userId, String price) {
        model.requestPayment(userId, price, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String orderId) {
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
     * Second step for the order id from requestPay. requestWeChatPayment is inherited from
     * PayModel, and failures keep the server code and message.
     */
    protected void requestWeChatPay(String userId, String orderId, String payType, String paymentPwd) {
        model.requestWeChatPayment(userId, orderId, payType, new BaseObserver<WeChatPayEntity>(this) {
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
