package com.daltavio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One recycling record. Serializable with its goods, as it is handed to the detail screen in a
 * Bundle. re_status 1 to 3; red_money is the red packet, 0 when none.
 */
public class MyRecycleEntity implements Serializable {

  private static final long serialVersionUID = 1L;

  private int order_id;
  private String order_sn;
  private int re_number;
  private int re_status;
  private double red_money;
  private String sum_amount;
  private String addr_note;
  private long add_time;
  private List<GoodsInfoEntity> goods_info;

  public int getOrder_id() {
    return order_id;
  }

  public String getOrder_sn() {
    return order_sn;
  }

  public int getRe_number() {
    return re_number;
  }

  public int getRe_status() {
    return re_status;
  }

  public double getRed_money() {
    return red_money;
  }

  public String getSum_amount() {
    return sum_amount;
  }

  public String getAddr_note() {
    return addr_note;
  }

  public long getAdd_time() {
    return add_time;
  }

  public List<GoodsInfoEntity> getGoods_info() {
    return goods_info;
  }

  /**
   * One recycled goods line.
   */
  public static class GoodsInfoEntity implements Serializable {

    private static final long serialVersionUID = 1L;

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
