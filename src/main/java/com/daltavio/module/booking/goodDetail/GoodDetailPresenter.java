/*
 * Sits between GoodDetailActivity and GoodDetailModel: it starts the two requests and turns their
 * results into calls on GoodDetailView. A detail load reports "Success" and then calls showDetail;
 * any detail failure is reported with the fixed key "get_good_detail_failed". An add-to-cart
 * success reports "add_cart_success", and its failures keep the server message. The activity
 * switches on these keys, so they must stay the same on both sides.
 */
package com.daltavio.module.booking.goodDetail;

import com.daltavio.entity.EmptyEntity;
import com.daltavio.entity.GoodDetailEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

public class GoodDetailPresenter extends BasePresenter {

    public GoodDetailPresenter(GoodDetailView view) {
        super(view);
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected GoodDetailModel newModel() {
        return new GoodDetailModel();
    }

    public void getGoodDetail(String goodsId, String areaId) {
        ((GoodDetailModel) model).getGoodDetail(goodsId, areaId, new BaseObserver<GoodDetailEntity>(this) {
            @Override
            protected void onSuccess(GoodDetailEntity goodDetailEntity) {
                ((GoodDetailView) view).onSuccess("Success");
                ((GoodDetailView) view).showDetail(goodDetailEntity);
            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                ((GoodDetailView) view).onFailure(errCode, "get_good_detail_failed");
            }

        });
    }

    public void addToCart(String userId, String skuId, String areaId, int buyNumber) {
        ((GoodDetailModel) model).addToCart(userId, skuId, areaId, buyNumber, new BaseObserver<EmptyEntity>(this) {
            @Override
            protected void onSuccess(EmptyEntity emptyEntity) {
                ((GoodDetailView) view).onSuccess("add_cart_success");
            }

            @Override
            protected void onFailure(int errCode, String errMsg) {
                ((GoodDetailView) view).onFailure(errCode, errMsg);
            }
        });
    }

}
