package com.daltavio.entity;

/**
 * Envelope of every server answer: {"code":200,"message":"…","data":…}. Only code 200 is success;
 * data is then the answer's payload and may be null.
 */
public class BaseWebEntity<T> {

  private int code;
  private String message;
  private T data;

  public int getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }

  public T getData() {
    return data;
  }
}
