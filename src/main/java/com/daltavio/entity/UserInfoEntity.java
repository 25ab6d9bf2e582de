package com.daltavio.entity;

/**
 * Profile shown on the mine page: the avatar path and the nickname.
 */
public class UserInfoEntity {

  private String avatar;
  private String nickname;

  public String getAvatar() {
    return avatar;
  }

  public String getNickname() {
    return nickname;
  }
}
