package com.daltavio.entity;

import java.util.List;

/**
 * Order to confirm: the goods taken from the cart and the default address.
 */
public class ComfrimOrderEntity {

  private List<GoodsResEntity> goods_res;
  private AddrResEntity addr_res;

  public List<GoodsResEntity> getGoods_res() {
    return goods_res;
  }

  public AddrResEntity getAddr_res() {
    return addr_res;
  }

  /**
   * One goods row. cart_subtotal is a numeric string.
   */
  public static class GoodsResEntity {

    private String goods_id;
    private String goods_name;
    private String goods_spec;
    private String picture;
    private String cart_price;
    private int cart_number;
    private String cart_subtotal;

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

    public String getCart_subtotal() {
      return cart_subtotal;
    }
  }

  /**
   * Default address; add_str is the full address text. An empty contact means none.
   */
  public static class AddrResEntity {

    private String addr_id;
    private String contact;
    private String mobile;
    private String add_str;
    private int is_default;

    public String getAddr_id() {
      return addr_id;
    }

    public String getContact() {
      return contact;
    }

    public String getMobile() {
      return mobile;
    }

    public String getAdd_str() {
      return add_str;
    }

    public int getIs_default() {
      return is_default;
    }
  }
}
