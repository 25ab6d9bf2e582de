package com.daltavio.entity;

import java.io.Serializable;

/**
 * Deposit price for a number of pieces. Serializable, as it is handed to the next payment
 * step in a Bundle.
 */
public class NumberDepositEntity implements Serializable {

  private static final long serialVersionUID = 1L;

  private String price;

  public String getPrice() {
    return price;
  }
}
