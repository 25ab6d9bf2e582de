/*
 * Carries the cart answer: a deposit flag plus the cart rows, each with its goods id, name, spec,
 * picture, price, quantity, origin number and subtotal. Only the row quantity has a setter, so it
 * can change on the client while every other value stays as received.
 */
package com.daltavio.entity;

import java.util.List;

/**
 * The cart: need_deposit is 1 when a deposit must be paid first, and the cart rows.
 */
public class CartEntity {

  private int need_deposit;
  private List<CartRes> cart_res;

  public int getNeed_deposit() {
    return need_deposit;
  }

  public List<CartRes> getCart_res() {
    return cart_res;
  }

  /**
   * One cart row. cart_subtotal is a numeric string.
   */
  public static class CartRes {

    private String cart_id;
    private String goods_id;
    private String goods_name;
    private String goods_spec;
    private String picture;
    /**
     * cart_price is a string, like cart_subtotal, so any arithmetic on prices needs parsing first.
     */
    private String cart_price;
    /**
     * The only row value that can be changed, through setCart_number.
     */
    private int cart_number;
    private int origin_number;
    private String cart_subtotal;

    public String getCart_id() {
      return cart_id;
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

    public String getCart_price() {
      return cart_price;
    }

    public int getCart_number() {
      return cart_number;
    }

    public void setCart_number(int cart_number) {
      this.cart_number = cart_number;
    }

    public int getOrigin_number() {
      return origin_number;
    }

    public String getCart_subtotal() {
      return cart_subtotal;
    }
  }
}
