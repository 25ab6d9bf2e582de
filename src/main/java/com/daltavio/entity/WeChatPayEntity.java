package com.daltavio.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat payment order: datas holds the fields the WeChat SDK's PayReq needs.
 */
public class WeChatPayEntity {

  private DatasEntity datas;

  public DatasEntity getDatas() {
    return datas;
  }

  public static class DatasEntity {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field carries another name.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
      return appid;
    }

    public String getPartnerid() {
      return partnerid;
    }

    public String getPrepayid() {
      return prepayid;
    }

    public String getPackageX() {
      return packageX;
    }

    public String getNoncestr() {
      return noncestr;
    }

    public String getTimestamp() {
      return timestamp;
    }

    public String getSign() {
      return sign;
    }
  }
}
