/*
 * Callbacks that BookingPresenter calls on the main thread with the results of shop info, goods
 * and search requests, plus showError when a shop info load fails.
 */
package com.daltavio.module.booking.main;

import com.daltavio.entity.SearchGoodEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseView;

import java.util.List;

public interface BookingView extends BaseView {
  void showShopInfo(ShopInfoEntity entity);

  void showSearchResults(List<SearchGoodEntity> results);

  /**
   * catId is the one that was passed to loadGoods.
   */
  void showGoods(List<ShopInfoEntity.GoodsEntity> goods, String catId);

  void showError(int errorCode, String msg);
}
