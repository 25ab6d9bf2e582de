package com.daltavio.entity;

/**
 * Invoice of an order. status 1 is awaiting invoice, 2 issued (electronic_invoice then holds
 * the file).
 */
public class InvoiceDetailEntity {

  private int status;
  private String electronic_invoice;
  private String order_sn;
  private String add_time;

  public int getStatus() {
    return status;
  }

  public String getElectronic_invoice() {
    return electronic_invoice;
  }

  public String getOrder_sn() {
    return order_sn;
  }

  public String getAdd_time() {
    return add_time;
  }
}
