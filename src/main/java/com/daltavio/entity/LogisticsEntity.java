/*
 * Carries an order's shipping answer: the order number, the delivery address, the shipping method
 * and the tracking steps. Each step is a text and a time string.
 */
package com.daltavio.entity;

import java.util.List;

/**
 * Shipping of an order and its tracking steps.
 */
public class LogisticsEntity {

  private String order_sn;
  private String addr_detail;
  private String logistics_methods;
  /**
   * Steps keep the order of the answer, since nothing here sorts them.
   */
  private List<LogisticsBean> logistics;

  public String getOrder_sn() {
    return order_sn;
  }

  public String getAddr_detail() {
    return addr_detail;
  }

  public String getLogistics_methods() {
    return logistics_methods;
  }

  public List<LogisticsBean> getLogistics() {
    return logistics;
  }

  /**
   * One tracking step.
   */
  public static class LogisticsBean {

    private String content;
    private String add_time;

    public String getContent() {
      return content;
    }

    public String getAdd_time() {
      return add_time;
    }
  }
}
