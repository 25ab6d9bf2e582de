/*
 * Presenter that connects the payment-account view to its model. bind and unbind forward the user
 * id, account and password to the model, each with its own BaseObserver. A success is reduced to a
 * fixed flag string, and a failure passes its code and message straight on. The activity switches
 * on those same flag strings.
 */
package com.daltavio.module.mine.geliWallet.bindGeLiPay;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class BindGeLiPayPresenter extends BasePresenter {


    /**
     * The base class calls this hook. The casts in bind and unbind depend on newModel returning a
     * BindGeLiPayModel.
     */
    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    public BindGeLiPayPresenter(BindGeLiPayView view) {
        super(view);
    }

    protected BindGeLiPayModel newModel()
    {
        return new BindGeLiPayModel();
    }

    /**
     * The server's String result is discarded; the view only gets the flag for a successful bind.
     */
    protected void bind(String userId, String geliPayAccount, String geliPayPassword) {
        ((BindGeLiPayModel)model).bind(userId, geliPayAccount, geliPayPassword, new BaseObserver<String>(this) {
            @Override
            protected void onSuccess(String s) {
                ((BindGeLiPayView)view).onSuccess("bind_geli_pay_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((BindGeLiPayView)view).onFailure(code, msg);
            }
        });
    }

    /**
     * The unbind response body is an EmptyEntity, so the unbind success flag is the only thing
     * reported.
     */
    protected void unbind(String userId, String geliPayAccount, String geliPayPassword) {
        ((BindGeLiPayModel)model).unbind(userId, geliPayAccount, geliPayPassword, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity entity) {
                ((BindGeLiPayView)view).onSuccess("unbind_geli_pay_success");
            }

            @Override
            protected void onFailure(int code, String msg) {
                ((BindGeLiPayView)view).onFailure(code, msg);
            }
        });
    }
}
