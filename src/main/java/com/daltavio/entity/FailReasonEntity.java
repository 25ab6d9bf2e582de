/*
 * Carries one reason string, null until setReason is called.
 */
package com.daltavio.entity;

public class FailReasonEntity {
  String reason;

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }
}
