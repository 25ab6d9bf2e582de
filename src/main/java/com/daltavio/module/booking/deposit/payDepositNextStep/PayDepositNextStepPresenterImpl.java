/*
 * Presenter for the deposit payment step. It sends the deposit request through its model and turns
 * the outcome into view callbacks. It can also submit a WeChat payment through a model method that
 * the model inherits from its pay model parent.
 */
package com.daltavio.module.booking.deposit.payDepositNextStep;

import android.text.TextUtils;

import com.daltavio.R;
import com.daltavio.entity.WeChatPayEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;
import com.daltavio.utils.ResourceUtil;

public class PayDepositNextStepPresenterImpl extends BasePresenter<PayDepositNextStepView, PayDepositNextStepModelImpl>{
    @Override
    protected PayDepositNextStepModelImpl createModel() {
        return new PayDepositNextStepModelImpl();
    }

    public PayDepositNextStepPresenterImpl(PayDepositNextStepView mvpView) {
        super(mvpView);
    }

    protected void payDeposit(String goods_id, String payWay){
        mModel.payDeposit(goods_id, payWay, new BaseObserver<String>(this){

            @Override
            protected void onSuccess(String response) {
                // TextUtils.isEmpty covers both null and "", so a blank reply is reported as a
                // failure with code 0 and the pay_fail text instead of going to payDepositSuccess.
                if (!TextUtils.isEmpty(response)) {

                        mvpView.payDepositSuccess(response);

                }else {
                    mvpView.onError(0, ResourceUtil.getStringFromResources(R.string.pay_fail));
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // Server or network errors go to the view unchanged, with their code and message.
                mvpView.onError(code, msg);
            }
        });
};
protected void submitPay(String order,String way,String Token,String transfer_token){
    mModel.submitWechatPay(order, way,Token,  new BaseObserver<WeChatPayEntity>(this) {

        @Override
        protected void onSuccess(WeChatPayEntity response) {
        }

        @Override
        protected void onError(int code, String msg) {
            mvpView.onError(code, msg);
        }
    });
};
}
