/*
 * Holds an invoice record of id strings, two int codes, unit name, unit number and a note, and
 * moves through a Parcel. Its only constructor is the protected Parcel one, so outside this
 * package and its subclasses instances come from CREATOR.
 */
package com.daltavio.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceEntity implements Parcelable {

  private String invoice_id;
  private String user_id;
  private int invoice_type;
  private int invoice;
  private String unit_name;
  private String unit_number;
  private String note;

  /**
   * Order must match writeToParcel: two strings, two ints, then three strings.
   */
  protected InvoiceEntity(Parcel in) {
    invoice_id = in.readString();
    user_id = in.readString();
    invoice_type = in.readInt();
    invoice = in.readInt();
    unit_name = in.readString();
    unit_number = in.readString();
    note = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Null strings are written as null and read back as null.
    dest.writeString(invoice_id);
    dest.writeString(user_id);
    dest.writeInt(invoice_type);
    dest.writeInt(invoice);
    dest.writeString(unit_name);
    dest.writeString(unit_number);
    dest.writeString(note);
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors are written.
    return 0;
  }

  /**
   * The Parcelable contract looks up this public static field to rebuild instances.
   */
  public static final Creator<InvoiceEntity> CREATOR = new Creator<InvoiceEntity>() {
    @Override
    public InvoiceEntity createFromParcel(Parcel in) {
      return new InvoiceEntity(in);
    }

    @Override
    public InvoiceEntity[] newArray(int size) {
      return new InvoiceEntity[size];
    }
  };

  public String getInvoice_id() {
    return invoice_id;
  }

  public void setInvoice_id(String invoice_id) {
    this.invoice_id = invoice_id;
  }

  public String getUser_id() {
    return user_id;
  }

  public void setUser_id(String user_id) {
    this.user_id = user_id;
  }

  /**
   * invoice_type and invoice are plain ints whose values are not checked or interpreted here.
   */
  public int getInvoice_type() {
    return invoice_type;
  }

  public void setInvoice_type(int invoice_type) {
    this.invoice_type = invoice_type;
  }

  public int getInvoice() {
    return invoice;
  }

  public void setInvoice(int invoice) {
    this.invoice = invoice;
  }

  public String getUnit_name() {
    return unit_name;
  }

  public void setUnit_name(String unit_name) {
    this.unit_name = unit_name;
  }

  public String getUnit_number() {
    return unit_number;
  }

  public void setUnit_number(String unit_number) {
    this.unit_number = unit_number;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }
}
