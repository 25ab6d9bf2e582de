package com.daltavio.entity;

import java.util.Comparator;
import java.util.List;

/**
 * Deposit state and the deposit tiers the user can upgrade to.
 */
public class UpGradeEntity {

  private DepositPayResEntity deposit_pay_res;
  private List<RentedDepositEntity> rented_deposit;

  public DepositPayResEntity getDeposit_pay_res() {
    return deposit_pay_res;
  }

  public List<RentedDepositEntity> getRented_deposit() {
    return rented_deposit;
  }

  /**
   * The deposit paid so far and how many pieces it lets the user book at a time.
   */
  public static class DepositPayResEntity {

    private double deposit_amount;
    private int available_quantity;

    public double getDeposit_amount() {
      return deposit_amount;
    }

    public int getAvailable_quantity() {
      return available_quantity;
    }
  }

  /**
   * One tier: the number of pieces and its deposit price, a numeric string.
   */
  public static class RentedDepositEntity {

    private int number;
    private String price;

    public int getNumber() {
      return number;
    }

    public String getPrice() {
      return price;
    }

    /**
     * Orders the tiers by number of pieces, smallest first, so the largest tier comes last.
     */
    public static class RentedDepositComparator implements Comparator<RentedDepositEntity> {

      @Override
      public int compare(RentedDepositEntity o1, RentedDepositEntity o2) {
        return o1.getNumber() < o2.getNumber() ? -1 : (o1.getNumber() == o2.getNumber() ? 0 : 1);
      }
    }
  }
}
