package com.daltavio.entity;

/**
 * Version record from index/versionsUpdate: the version code, the download url and the
 * description shown in the update dialog.
 */
public class AppVersion {

  private int versions;
  private String url;
  private String desc;

  public int getVersions() {
    return versions;
  }

  public String getUrl() {
    return url;
  }

  public String getDesc() {
    return desc;
  }
}
