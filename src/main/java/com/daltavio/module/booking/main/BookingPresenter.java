/*
 * Connects BookingView to BookingModel. Each load method starts a request, and its observer routes
 * the result to the matching view callback. Every failure goes to onFailure, and a failed shop
 * info load also goes to showError. The remaining methods are helpers over shop data: one builds a
 * two-level category tree, one turns it into header titles keyed by category id, and one pads a
 * goods list with placeholder rows.
 */
package com.daltavio.module.booking.main;

import com.daltavio.entity.SearchGoodEntity;
import com.daltavio.entity.ShopInfoEntity;
import com.daltavio.module.base.BaseModel;
import com.daltavio.module.base.BaseObserver;
import com.daltavio.module.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BookingPresenter extends BasePresenter {

  public BookingPresenter(BookingView view) {
    super(view);
  }

  @Override
  protected BaseModel createModel() {
    // Every load method casts the model created here to BookingModel, so a subclass can supply a
    // different BookingModel by overriding newBookingModel.
    return newBookingModel();
  }

  protected BookingModel newBookingModel() {
    return new BookingModel();
  }

  public void loadShopInfo(String uuid) {
    final BookingModel currentModel = (BookingModel) this.model;
    currentModel.fetchShopInfo(uuid, new BaseObserver<ShopInfoEntity>(this) {
      @Override
      protected void onSuccess(ShopInfoEntity data) {
        ((BookingView) view).onSuccess("Success");
        ((BookingView) view).showShopInfo(data);
      }

      @Override
      protected void onFailure(int errorCode, String msg) {
        ((BookingView) view).onFailure(errorCode, msg);
        ((BookingView) view).showError(errorCode, msg);
      }
    });
  }

  public void loadGoods(String userId, final String catId) {
    final BookingModel currentModel = (BookingModel) this.model;
    // catId is handed back with the result to showGoods.
    currentModel.fetchGoods(userId, catId, new BaseObserver<List<ShopInfoEntity.GoodsEntity>>(this) {
      @Override
      protected void onSuccess(List<ShopInfoEntity.GoodsEntity> data) {
        ((BookingView) view).showGoods(data, catId);
      }

      @Override
      protected void onFailure(int errorCode, String msg) {
        ((BookingView) view).onFailure(errorCode, msg);
      }
    });
  }

  public void loadSearchGoods(String keyword) {
    final BookingModel currentModel = (BookingModel) this.model;
    currentModel.searchGoods(keyword, new BaseObserver<List<SearchGoodEntity>>(this) {
      @Override
      protected void onSuccess(List<SearchGoodEntity> data) {
        ((BookingView) view).showSearchResults(data);
      }

      @Override
      protected void onFailure(int errorCode, String msg) {
        ((BookingView) view).onFailure(errorCode, msg);
      }
    });
  }

  /**
   * Mutates allCats. Top-level entries (level 0) are moved out first, then each direct child whose
   * pid equals a top-level cat id is moved into that parent's sub list, and entries matching
   * neither stay in allCats. Example: A (level 0, id "1"), B (level 0, id "2"), C (pid "1") and D
   * (pid "9") yield A holding C, and B, while D is left in allCats.
   */
  public List<ShopInfoEntity.CatEntity> sortCategories(List<ShopInfoEntity.CatEntity> allCats) {
    List<ShopInfoEntity.CatEntity> cats = new ArrayList<>();
    for (Iterator<ShopInfoEntity.CatEntity> iterator = allCats.iterator(); iterator.hasNext(); ) {
      ShopInfoEntity.CatEntity cat = iterator.next();
      if (cat.getLevel() == 0) {
        cats.add(cat);
        iterator.remove();
      }
    }
    for (int j = 0; j < cats.size(); j++) {
      ShopInfoEntity.CatEntity entity = cats.get(j);
      for (Iterator<ShopInfoEntity.CatEntity> iterator = allCats.iterator(); iterator.hasNext(); ) {
        ShopInfoEntity.CatEntity cat = iterator.next();
        if (cat.getPid().equals(entity.getCat_id())) {
          entity.getSmallCartList().add(cat);
          iterator.remove();
        }
      }
    }
    // Only the top level is sorted by CartComparator, and sub lists keep the order they had in
    // allCats.
    Collections.sort(cats, new ShopInfoEntity.CatEntity.CartComparator());
    return cats;
  }

  /**
   * Mutates and returns goodsEntities itself. Placeholders are marked with dataNUll, which
   * BookingHeaderAdapter leaves out of its counts.
   */
  public List<ShopInfoEntity.GoodsEntity> fillGoodsPlaceholders(List<ShopInfoEntity.GoodsEntity> goodsEntities,
                                                                List<ShopInfoEntity.CatEntity> cartEntityList) {
    List<String> catIds = new ArrayList<>();

    // 把老的 id 都取出来为了后面去重用
    for (ShopInfoEntity.GoodsEntity goodsEntity : goodsEntities) {
      // Ids are collected from the real goods before any placeholder is added, so the cleanup
      // below removes placeholders only for categories that already have goods.
      if (!catIds.contains(goodsEntity.getCat_id())) {
        catIds.add(goodsEntity.getCat_id());
      }
    }

    // 填充占位符到 list 中去
    for (ShopInfoEntity.CatEntity bigCat : cartEntityList) {
      // A top category with no subcategories gets its own placeholder, and one with subcategories
      // gets one placeholder per subcategory instead. Each pid must parse as an integer, or
      // parseInt throws.
      if (bigCat.getSmallCartList().size() <= 0) {
        ShopInfoEntity.GoodsEntity placeholderEntity = new ShopInfoEntity.GoodsEntity();
        placeholderEntity.setCat_id(bigCat.getCat_id());
        placeholderEntity.setParent_id(Integer.parseInt(bigCat.getPid()));
        placeholderEntity.dataNUll = true;
        placeholderEntity.setGoods_name("大标题预加载:" + bigCat.getCat_name());
        placeholderEntity.setCart_number(0);
        placeholderEntity.setRent_price("00.0");
        goodsEntities.add(placeholderEntity);
      }
      for (ShopInfoEntity.CatEntity catEntity : bigCat.getSmallCartList()) {
        ShopInfoEntity.GoodsEntity placeholderEntity = new ShopInfoEntity.GoodsEntity();
        placeholderEntity.setCat_id(catEntity.getCat_id());
        placeholderEntity.setParent_id(Integer.parseInt(catEntity.getPid()));
        placeholderEntity.dataNUll = true;
        placeholderEntity.setGoods_name("小标题预加载:" + catEntity.getCat_name());
        placeholderEntity.setOrigin_number(0);
        placeholderEntity.setRent_price("00.0");
        goodsEntities.add(placeholderEntity);
      }
    }

    // 去排重的占位符
    List<ShopInfoEntity.GoodsEntity> tempList = new ArrayList<>();
    tempList.addAll(goodsEntities);
    // Iterating a copy lets entries be removed from goodsEntities safely. Example: real goods in
    // category "12" plus subcategories "12" and "13" leave the real goods and only the "13"
    // placeholder.
    for (ShopInfoEntity.GoodsEntity listEntity : tempList) {
      for (String id : catIds) {
        if (listEntity.dataNUll && listEntity.getCat_id().equals(id)) {
          goodsEntities.remove(listEntity);
        }
      }
    }

    return goodsEntities;
  }

  /**
   * Builds the map in the shape that BookingHeaderAdapter.setTitles takes. A top category with
   * subcategories adds one entry per subcategory, "Top — Sub", keyed by the subcategory id, and
   * one without adds its own name under its own id. Null or empty input gives an empty map, and a
   * repeated id keeps the last name.
   */
  public Map<Integer, String> buildCategoryNames(List<ShopInfoEntity.CatEntity> cartEntityList) {
    Map<Integer, String> names = new HashMap<>();
    if (cartEntityList != null && cartEntityList.size() > 0) {
      for (ShopInfoEntity.CatEntity item : cartEntityList) {
        if (item.getSmallCartList().size() > 0) {
          for (ShopInfoEntity.CatEntity subCat : item.getSmallCartList()) {
            names.put(Integer.valueOf(subCat.getCat_id()), item.getCat_name() + " — " + subCat.getCat_name());
          }
        } else {
          names.put(Integer.valueOf(item.getCat_id()), item.getCat_name());
        }
      }
    }

    return names;
  }
}
