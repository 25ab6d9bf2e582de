package com.daltavio.entity;

/**
 * Wallet state: balance, the bound Geli pay account (empty when none) and bind_wx (0 when
 * WeChat is not bound).
 */
public class WalletEntity {

  private String balance;
  private String geli_pay;
  private int bind_wx;

  public String getBalance() {
    return balance;
  }

  public String getGeli_pay() {
    return geli_pay;
  }

  public int getBind_wx() {
    return bind_wx;
  }
}
