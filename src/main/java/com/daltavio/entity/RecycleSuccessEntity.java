package com.daltavio.entity;

/**
 * Result of a finished recycling: the amount credited.
 */
public class RecycleSuccessEntity {

  private String sum_amount;

  public String getSum_amount() {
    return sum_amount;
  }
}
