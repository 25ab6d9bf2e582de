package com.daltavio.entity;

/**
 * One entry of the mine page: its icon, a drawable resource id that also tells the entries
 * apart, and its title.
 */
public class PersonalCenterEntity {

  private int image;
  private String title;

  public PersonalCenterEntity(int image, String title) {
    this.image = image;
    this.title = title;
  }

  public int getImage() {
    return image;
  }

  public String getTitle() {
    return title;
  }
}
