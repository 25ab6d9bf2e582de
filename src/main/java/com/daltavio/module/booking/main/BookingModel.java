/*
 * Wraps three booking requests from api: shop info by uuid, goods by user and category, and a
 * keyword search. Each call subscribes on the io scheduler and delivers results to the given
 * observer on the Android main thread, so observers can update views directly.
 */
package com.daltavio.module.booking.main;

import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BookingModel extends BaseModel {
  public void fetchShopInfo(String uuid, BaseObserver observer) {
    api.getShopBooking(uuid)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  public void fetchGoods(String userId, String catId, BaseObserver observer) {
    api.getGoodsByCategory(userId, catId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }

  public void searchGoods(String keyword, BaseObserver observer) {
    api.searchGoods(keyword)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
  }
}
