/*
 * Carries one recycle point of the nearby answer: its id, name, preview picture, four area names,
 * street address, distance and coordinates.
 */
package com.daltavio.entity;

/**
 * A recycle point near the user. lat and lng are numeric strings; distance is in metres.
 */
public class NearbyRecyclePointEntity {

  private String rp_id;
  private String name;
  private String preview;
  private String p_cn;
  private String c_cn;
  private String d_cn;
  private String s_cn;
  private String address;
  /**
   * Whole metres as an int; to show kilometres, 1500 is divided by 1000 to give 1.5.
   */
  private int distance;
  /**
   * lat and lng are strings, so map use needs them parsed, for example with Double.parseDouble.
   */
  private String lat;
  private String lng;

  public String getRp_id() {
    return rp_id;
  }

  public String getName() {
    return name;
  }

  public String getPreview() {
    return preview;
  }

  public String getP_cn() {
    return p_cn;
  }

  public String getC_cn() {
    return c_cn;
  }

  public String getD_cn() {
    return d_cn;
  }

  public String getS_cn() {
    return s_cn;
  }

  public String getAddress() {
    return address;
  }

  public int getDistance() {
    return distance;
  }

  public String getLat() {
    return lat;
  }

  public String getLng() {
    return lng;
  }
}
