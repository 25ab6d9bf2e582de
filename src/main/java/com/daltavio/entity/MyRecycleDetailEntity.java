package com.daltavio.entity;

import java.util.List;

/**
 * Detail of a recycling record: the goods recycled.
 */
public class MyRecycleDetailEntity {

  private List<GoodsBean> goods;

  public List<GoodsBean> getGoods() {
    return goods;
  }

  /**
   * One recycled goods line.
   */
  public static class GoodsBean {

    private String goods_name;
    private int number;

    public String getGoods_name() {
      return goods_name;
    }

    public int getNumber() {
      return number;
    }
  }
}
