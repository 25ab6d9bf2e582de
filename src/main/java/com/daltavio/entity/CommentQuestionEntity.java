package com.daltavio.entity;

/**
 * One common question: its title and the article address, without the scheme.
 */
public class CommentQuestionEntity {

  private String title;
  private String art_url;

  public String getTitle() {
    return title;
  }

  public String getArt_url() {
    return art_url;
  }
}
