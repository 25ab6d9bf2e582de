package com.daltavio.module.booking.goodDetail;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

public class GoodDetailModel extends BaseModel {

    public void getGoodDetail(String goodsId, String areaId, BaseObserver observer) {
        api.getGoodDetail(goodsId, areaId)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(observer);
    }

    public void addToCart(String userId, String skuId, String areaId, int buyNumber, BaseObserver observer) {
        api.addToCart(userId, skuId, areaId, buyNumber)
                .subscribeOn(io.reactivex.e.a_2.b())
                .observeOn(io.reactivex.a.b.a_2.a())
                .subscribe(observer);
    }

}
