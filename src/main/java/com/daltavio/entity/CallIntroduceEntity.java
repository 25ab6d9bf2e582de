package com.daltavio.entity;

/**
 * Introduction of the call-for-recycling service.
 */
public class CallIntroduceEntity {

  private String content;

  public String getContent() {
    return content;
  }
}
