package com.daltavio.entity;

/**
 * Refund state of the deposit: 1 while a refund is being processed.
 */
public class DepositStatusEntity {

  private int status;

  public int getStatus() {
    return status;
  }
}
