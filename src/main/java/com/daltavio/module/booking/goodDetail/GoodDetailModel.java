/*
 * Makes the two server calls for the goods detail screen through the api held by BaseModel. Each
 * call runs on the IO scheduler and sends its result to the given observer on the Android main
 * thread, so observers may update views.
 */
package com.daltavio.module.booking.goodDetail;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodDetailModel extends BaseModel {

    public void getGoodDetail(String goodsId, String areaId, BaseObserver observer) {
        api.getGoodsDetail(goodsId, areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void addToCart(String userId, String skuId, String areaId, int buyNumber, BaseObserver observer) {
        api.addToCart(userId, skuId, areaId, buyNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
