package com.daltavio.entity;

/**
 * Area the user is located in.
 */
public class UserLocationEntity {

  private String area_id;

  public String getArea_id() {
    return area_id;
  }
}
