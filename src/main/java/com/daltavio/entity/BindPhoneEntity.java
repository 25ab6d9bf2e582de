package com.daltavio.entity;

/**
 * Answer of the WeChat phone binding: the bound mobile and the user id.
 */
public class BindPhoneEntity {

  private String mobile;
  private String user_id;

  public String getMobile() {
    return mobile;
  }

  public String getUser_id() {
    return user_id;
  }
}
