package com.daltavio.entity;

/**
 * One row of a RecyclerView list: the row's view type, its checked and edit state, and the item
 * it shows. Rows built with the one-argument constructor have type 0 and are neither checked nor
 * in edit mode.
 */
public class BaseEntity<T> {

  private int type;
  private boolean check;
  private boolean edit;
  private T data;

  public BaseEntity() {
  }

  public BaseEntity(T data) {
    this.data = data;
  }

  public BaseEntity(int type, boolean check, boolean edit, T data) {
    this.type = type;
    this.check = check;
    this.edit = edit;
    this.data = data;
  }

  public int getType() {
    return type;
  }

  public boolean isCheck() {
    return check;
  }

  public void setCheck(boolean check) {
    this.check = check;
  }

  public boolean isEdit() {
    return edit;
  }

  public void setEdit(boolean edit) {
    this.edit = edit;
  }

  public T getData() {
    return data;
  }
}
