/*
 * Carries one search hit: the goods id, name, rent price as a string and picture path, all
 * read-only.
 */
package com.daltavio.entity;

/**
 * One goods item found by the search.
 */
public class SearchGoodEntity {

  private String goods_id;
  private String goods_name;
  private String rent_price;
  private String picture;

  public String getGoods_id() {
    return goods_id;
  }

  public String getGoods_name() {
    return goods_name;
  }

  public String getRent_price() {
    return rent_price;
  }

  public String getPicture() {
    return picture;
  }
}
