package com.daltavio.entity;

/**
 * One street of a district; the id is numeric, as the address selector needs.
 */
public class StreetEntity {

  private int area_id;
  private String area_name;

  public int getArea_id() {
    return area_id;
  }

  public String getArea_name() {
    return area_name;
  }
}
