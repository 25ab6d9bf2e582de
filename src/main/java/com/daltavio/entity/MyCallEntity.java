package com.daltavio.entity;

/**
 * One recycling call. status 1 to 6: waiting for response, waiting for pick-up, picked up,
 * disabled, cancelled, done. recycler is set once a recycler took the call.
 */
public class MyCallEntity {

  private String cr_id;
  private String cr_sn;
  private int status;
  private String address;
  private String tel;
  private String add_time;
  private String invalid_time;
  private String cancel_time;
  private RecyclerEntity recycler;

  public String getCr_id() {
    return cr_id;
  }

  public String getCr_sn() {
    return cr_sn;
  }

  public int getStatus() {
    return status;
  }

  public String getAddress() {
    return address;
  }

  public String getTel() {
    return tel;
  }

  public String getAdd_time() {
    return add_time;
  }

  public String getInvalid_time() {
    return invalid_time;
  }

  public String getCancel_time() {
    return cancel_time;
  }

  public RecyclerEntity getRecycler() {
    return recycler;
  }

  /**
   * The recycler who took the call.
   */
  public static class RecyclerEntity {

    private String name;
    private String mobile;

    public String getName() {
      return name;
    }

    public String getMobile() {
      return mobile;
    }
  }
}
