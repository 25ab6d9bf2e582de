package com.daltavio.entity;

/**
 * Logged-in user. is_validated 0 means a WeChat login whose phone is not bound yet.
 */
public class UserEntity {

  private String user_id;
  private int is_validated;

  public String getUser_id() {
    return user_id;
  }

  public int getIs_validated() {
    return is_validated;
  }
}
