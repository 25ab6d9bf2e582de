/*
 * Holds one address record as plain fields: contact, mobile, address text, a default flag, detail
 * text and four pairs of _cn/_id strings. It can travel in a Parcel, where writeToParcel and the
 * Parcel constructor must keep the same field order. It can also be built empty and filled through
 * setters.
 */
package com.daltavio.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressEntity implements Parcelable {

  private String addr_id;
  private String contact;
  private String mobile;
  private String address;
  private int is_default;
  private String addr_detail;
  private String p_cn;
  private String p_id;
  private String c_cn;
  private String c_id;
  private String d_cn;
  private String d_id;
  private String s_cn;
  private String s_id;

  /**
   * Lets callers create an empty record; every String starts null and is_default starts at 0.
   */
  public AddressEntity() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them, with is_default as the fifth
   * value and the only int; a field added to one side but not the other shifts every later read.
   */
  protected AddressEntity(Parcel in) {
    addr_id = in.readString();
    contact = in.readString();
    mobile = in.readString();
    address = in.readString();
    is_default = in.readInt();
    addr_detail = in.readString();
    p_cn = in.readString();
    p_id = in.readString();
    c_cn = in.readString();
    c_id = in.readString();
    d_cn = in.readString();
    d_id = in.readString();
    s_cn = in.readString();
    s_id = in.readString();
  }

  /**
   * writeString accepts null, so unset fields survive the round trip as null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(addr_id);
    dest.writeString(contact);
    dest.writeString(mobile);
    dest.writeString(address);
    dest.writeInt(is_default);
    dest.writeString(addr_detail);
    dest.writeString(p_cn);
    dest.writeString(p_id);
    dest.writeString(c_cn);
    dest.writeString(c_id);
    dest.writeString(d_cn);
    dest.writeString(d_id);
    dest.writeString(s_cn);
    dest.writeString(s_id);
  }

  @Override
  public int describeContents() {
    // Zero means the parcel carries no file descriptors.
    return 0;
  }

  /**
   * The Parcelable contract requires this public static CREATOR field to rebuild instances from a
   * Parcel.
   */
  public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
    @Override
    public AddressEntity createFromParcel(Parcel in) {
      return new AddressEntity(in);
    }

    @Override
    public AddressEntity[] newArray(int size) {
      return new AddressEntity[size];
    }
  };

  /**
   * Accessors pass values straight through with no checks, so a field may be null or any int.
   */
  public String getAddr_id() {
    return addr_id;
  }

  public void setAddr_id(String addr_id) {
    this.addr_id = addr_id;
  }

  public String getContact() {
    return contact;
  }

  public void setContact(String contact) {
    this.contact = contact;
  }

  public String getMobile() {
    return mobile;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  /**
   * Returns the raw int; the code here gives no meaning to its values.
   */
  public int getIs_default() {
    return is_default;
  }

  public void setIs_default(int is_default) {
    this.is_default = is_default;
  }

  public String getAddr_detail() {
    return addr_detail;
  }

  public void setAddr_detail(String addr_detail) {
    this.addr_detail = addr_detail;
  }

  public String getP_cn() {
    return p_cn;
  }

  public void setP_cn(String p_cn) {
    this.p_cn = p_cn;
  }

  public String getP_id() {
    return p_id;
  }

  public void setP_id(String p_id) {
    this.p_id = p_id;
  }

  public String getC_cn() {
    return c_cn;
  }

  public void setC_cn(String c_cn) {
    this.c_cn = c_cn;
  }

  public String getC_id() {
    return c_id;
  }

  public void setC_id(String c_id) {
    this.c_id = c_id;
  }

  public String getD_cn() {
    return d_cn;
  }

  public void setD_cn(String d_cn) {
    this.d_cn = d_cn;
  }

  public String getD_id() {
    return d_id;
  }

  public void setD_id(String d_id) {
    this.d_id = d_id;
  }

  public String getS_cn() {
    return s_cn;
  }

  public void setS_cn(String s_cn) {
    this.s_cn = s_cn;
  }

  public String getS_id() {
    return s_id;
  }

  public void setS_id(String s_id) {
    this.s_id = s_id;
  }

}
