package com.daltavio.entity;

/**
 * Goods found for a scanned tableware code: the picture path.
 */
public class GoodsInforamtionEntity {

  private String picture;

  public String getPicture() {
    return picture;
  }
}
