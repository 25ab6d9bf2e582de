package com.daltavio.entity;

/**
 * One wallet record. type 1 to 6 names the business; income 1 is money out, 2 money in.
 */
public class WalletDetailEntity {

  private int type;
  private String tr_sn;
  private int income;
  private String money;
  private long add_time;

  public int getType() {
    return type;
  }

  public String getTr_sn() {
    return tr_sn;
  }

  public int getIncome() {
    return income;
  }

  public String getMoney() {
    return money;
  }

  public long getAdd_time() {
    return add_time;
  }
}
