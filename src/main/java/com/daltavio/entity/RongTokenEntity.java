package com.daltavio.entity;

/**
 * Answer of the chat service token request.
 */
public class RongTokenEntity {

  private String token;

  public String getToken() {
    return token;
  }
}
