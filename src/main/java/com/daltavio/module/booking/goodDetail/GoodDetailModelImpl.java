/*
 * Issues the product detail, product spec and add-to-cart API calls. Each is subscribed on an IO
 * thread, and results go on the Android main thread to whatever observer the presenter passes in.
 */
package com.daltavio.module.booking.goodDetail;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodDetailModelImpl extends BaseModel {

    public void goodsDetail(String shop_id, BaseObserver observer){
        mApiService.goodsDetail(shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void goodsSpec(String shop_id, BaseObserver observer){
        mApiService.getGoodsSpec(shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The observer is raw-typed, so only the presenter's BaseObserver subclass fixes the response
     * type; nothing here checks it.
     */
    public void addCart(String goodsId, String specId, int count, BaseObserver observer){
        mApiService.addCart(goodsId, specId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
