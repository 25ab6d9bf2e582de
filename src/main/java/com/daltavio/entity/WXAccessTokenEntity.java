/*
 * Exposes two fields with no setters; they hold what a deserializer writes by field name, and stay
 * null otherwise.
 */
package com.daltavio.entity;

/**
 * WeChat OAuth access token answer.
 */
public class WXAccessTokenEntity {

  private String access_token;
  private String openid;

  public String getAccess_token() {
    return access_token;
  }

  public String getOpenid() {
    return openid;
  }
}
