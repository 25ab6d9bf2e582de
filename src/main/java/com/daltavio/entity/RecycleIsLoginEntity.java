package com.daltavio.entity;

/**
 * Recycle login state: the time of the login at the cabinet.
 */
public class RecycleIsLoginEntity {

  private String add_time;

  public String getAdd_time() {
    return add_time;
  }
}
