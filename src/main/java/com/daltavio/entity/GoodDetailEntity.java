package com.daltavio.entity;

import java.util.List;

/**
 * Goods detail: pictures, texts, deposit and use fee (numeric strings), the HTML content and
 * the specifications.
 */
public class GoodDetailEntity {

  private String goods_name;
  private String desc;
  private List<String> picture;
  private String deposit;
  private String cost_of_use;
  private String content;
  private List<GoodsSpecEntity> goods_spec;

  public String getGoods_name() {
    return goods_name;
  }

  public String getDesc() {
    return desc;
  }

  public List<String> getPicture() {
    return picture;
  }

  public String getDeposit() {
    return deposit;
  }

  public String getCost_of_use() {
    return cost_of_use;
  }

  public String getContent() {
    return content;
  }

  public List<GoodsSpecEntity> getGoods_spec() {
    return goods_spec;
  }

  /**
   * One specification. rent_price is a numeric string; origin_number is the least number
   * to book.
   */
  public static class GoodsSpecEntity {

    private String sku_id;
    private String sku_attr;
    private String rent_price;
    private int inventory;
    private int origin_number;

    public String getSku_id() {
      return sku_id;
    }

    public String getSku_attr() {
      return sku_attr;
    }

    public String getRent_price() {
      return rent_price;
    }

    public int getInventory() {
      return inventory;
    }

    public int getOrigin_number() {
      return origin_number;
    }
  }
}
