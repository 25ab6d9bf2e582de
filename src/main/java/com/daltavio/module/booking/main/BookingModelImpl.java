/*
 * Runs the shop screen's network calls for shop info, the goods of one category and keyword
 * search. Each subscribes on an IO thread and observes on the Android main thread, so observers
 * can touch views.
 */
package com.daltavio.module.booking.main;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookingModelImpl extends BaseModel {

    public void getShopInfo(String shop_id, BaseObserver observer){
        mApiService.shopInfo(shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Goods are fetched per shop and category pair; the presenter supplies the observer that types
     * the resulting list.
     */
    public void getGoodsByCatId(String shop_id, String cat_id, BaseObserver observer){
        mApiService.getGoodsByCatId(shop_id, cat_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void searchGoods(String searchKey, BaseObserver observer){
        mApiService.goodsSearch(searchKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
