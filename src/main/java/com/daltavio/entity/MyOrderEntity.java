/*
 * Carries one order of the list answer: id, number, status, total amount and its goods rows. Each
 * goods row repeats the order id alongside the goods id, name, spec, picture, price and count.
 * Every value has only a getter, so it stays as received.
 */
package com.daltavio.entity;

import java.util.List;

/**
 * One order of the order list. order_status 1 to 6: waiting for payment, for dispatch, for
 * signing, after-sale, cancelled, refunded.
 */
public class MyOrderEntity {

  private String order_id;
  private String order_sn;
  /**
   * Compared as a plain int, since no constant names these codes here.
   */
  private int order_status;
  private String order_amount;
  private List<OrderGoodsEntity> order_goods;

  public String getOrder_id() {
    return order_id;
  }

  public String getOrder_sn() {
    return order_sn;
  }

  public int getOrder_status() {
    return order_status;
  }

  public String getOrder_amount() {
    return order_amount;
  }

  public List<OrderGoodsEntity> getOrder_goods() {
    return order_goods;
  }

  /**
   * One goods row of the order.
   */
  public static class OrderGoodsEntity {

    /**
     * Repeats the parent's order_id, so a goods row alone is enough to tell which order it belongs
     * to.
     */
    private String order_id;
    private String goods_id;
    private String goods_name;
    private String goods_spec;
    private String picture;
    private String price;
    private int number;

    public String getOrder_id() {
      return order_id;
    }

    public String getGoods_id() {
      return goods_id;
    }

    public String getGoods_name() {
      return goods_name;
    }

    public String getGoods_spec() {
      return goods_spec;
    }

    public String getPicture() {
      return picture;
    }

    public String getPrice() {
      return price;
    }

    public int getNumber() {
      return number;
    }
  }
}
