package com.daltavio.entity;

/**
 * One recent contact of a recycling call. lnt and lat are numeric strings, empty when
 * unknown.
 */
public class CallHistoryEntity {

  private String region;
  private String address;
  private String tel;
  private String lnt;
  private String lat;

  public String getRegion() {
    return region;
  }

  public String getAddress() {
    return address;
  }

  public String getTel() {
    return tel;
  }

  public String getLnt() {
    return lnt;
  }

  public String getLat() {
    return lat;
  }
}
