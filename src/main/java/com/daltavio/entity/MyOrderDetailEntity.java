/*
 * Carries one order's detail answer: its id and number, status, total amount, contact, phone and
 * delivery address, plus goods rows with id, name, spec, picture, unit price and count. No value
 * has a setter, so the detail stays as received.
 */
package com.daltavio.entity;

import java.util.List;

/**
 * Detail of an order; order_status uses the same codes as the order list.
 */
public class MyOrderDetailEntity {

  private String order_id;
  private String order_sn;
  /**
   * Uses the same codes 1 to 6 as MyOrderEntity: waiting for payment, for dispatch, for signing,
   * after-sale, cancelled and refunded.
   */
  private int order_status;
  private String order_amount;
  private String contact;
  private String mobile;
  private String addr_detail;
  private List<GoodsResEntity> goods_res;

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

  public String getContact() {
    return contact;
  }

  public String getMobile() {
    return mobile;
  }

  public String getAddr_detail() {
    return addr_detail;
  }

  public List<GoodsResEntity> getGoods_res() {
    return goods_res;
  }

  /**
   * One goods row of the order.
   */
  public static class GoodsResEntity {

    private String goods_id;
    private String goods_name;
    private String goods_spec;
    private String picture;
    /**
     * price is a string while number is an int, so a line total means parsing price first, for
     * example 2.50 times 4 gives 10.00.
     */
    private String price;
    private int number;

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
