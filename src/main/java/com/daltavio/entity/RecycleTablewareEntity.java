package com.daltavio.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Tableware recycled at a cabinet. Serializable with its rows, as it is returned in an Intent.
 * red_activity is not 0 while a red packet activity runs.
 */
public class RecycleTablewareEntity implements Serializable {

  private static final long serialVersionUID = 1L;

  private int red_activity;
  private List<ResultEntity> result;

  public int getRed_activity() {
    return red_activity;
  }

  public List<ResultEntity> getResult() {
    return result;
  }

  /**
   * One recycled item; price is a numeric string.
   */
  public static class ResultEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goods_name;
    private String picture;
    private int number;
    private String price;

    public String getGoods_name() {
      return goods_name;
    }

    public String getPicture() {
      return picture;
    }

    public int getNumber() {
      return number;
    }

    public String getPrice() {
      return price;
    }
  }
}
