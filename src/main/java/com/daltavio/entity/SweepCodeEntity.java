/*
 * Carries re_type, re_id and rp_id through a Parcel. Its only constructor is the public Parcel
 * one, so every instance starts from parcel data or CREATOR and is then changed through setters.
 */
package com.daltavio.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SweepCodeEntity implements Parcelable {

  private int re_type;
  private String re_id;
  private String rp_id;

  public static final Creator<SweepCodeEntity> CREATOR = new Creator<SweepCodeEntity>() {
    @Override
    public SweepCodeEntity createFromParcel(Parcel in) {
      return new SweepCodeEntity(in);
    }

    @Override
    public SweepCodeEntity[] newArray(int size) {
      return new SweepCodeEntity[size];
    }
  };

  public int getRe_type() {
    return re_type;
  }

  public void setRe_type(int re_type) {
    this.re_type = re_type;
  }

  public String getRe_id() {
    return re_id;
  }

  public void setRe_id(String re_id) {
    this.re_id = re_id;
  }

  public String getRp_id() {
    return rp_id;
  }

  public void setRp_id(String rp_id) {
    this.rp_id = rp_id;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(re_type);
    dest.writeString(re_id);
    dest.writeString(rp_id);
  }

  /**
   * Reads the int first, then the two strings, matching writeToParcel; reordering either side
   * alone garbles the fields.
   */
  public SweepCodeEntity(Parcel in) {
    re_type = in.readInt();
    re_id = in.readString();
    rp_id = in.readString();
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors.
    return 0;
  }
}
