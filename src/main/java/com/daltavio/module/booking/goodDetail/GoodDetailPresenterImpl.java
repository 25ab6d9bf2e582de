/*
 * Presenter for the product detail screen. Each public method starts one model request and maps
 * success or failure onto GoodDetailView callbacks; every error is forwarded as code and message.
 */
package com.daltavio.module.booking.goodDetail;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.GoodDetailEntity;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class GoodDetailPresenterImpl extends BasePresenter<GoodDetailView, GoodDetailModelImpl> {

    public void getGoodDetail(String goods_id){

        mModel.goodsDetail(goods_id, new BaseObserver<GoodDetailEntity>(this) {
            @Override
            protected void onSuccess(GoodDetailEntity response) {
                // The view first gets onSuccess with a fixed "Success" message, then receives the
                // detail entity to render.
                mvpView.onSuccess("Success");
                mvpView.showDetail(response);
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }


    public void getGoodSpec(String goods_id){

        // The spec response is parsed as EmptyEntity and discarded; the view only learns that the
        // call succeeded.
        mModel.goodsSpec(goods_id, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity response) {
                mvpView.onSuccess("Success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public void addCart(String goodsId, String specId, int count){

        mModel.addCart(goodsId,specId,count,new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity response) {
                // A distinct message string lets the view tell a cart addition apart from the
                // "Success" sent by the other two calls.
                mvpView.onSuccess("add_cart_success");
            }

            @Override
            protected void onError(int code, String msg) {
                mvpView.onError(code, msg);
            }
        });
    }

    public GoodDetailPresenterImpl(GoodDetailView mvpView) {
        super(mvpView);
    }

    @Override
    protected GoodDetailModelImpl createModel() {
        return new GoodDetailModelImpl();
    }

}
