package com.daltavio.entity;

/**
 * Deposit price of one kind of rented equipment.
 */
public class cooperaeEntity {

  private String price;

  public String getPrice() {
    return price;
  }
}
