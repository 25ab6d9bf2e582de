/*
 * Carries one message's time, title and content as strings, each with a getter only.
 */
package com.daltavio.entity;

/**
 * One message of the message centre.
 */
public class MessageEntity {

  private String add_time;
  private String title;
  private String content;

  public String getAdd_time() {
    return add_time;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }
}
