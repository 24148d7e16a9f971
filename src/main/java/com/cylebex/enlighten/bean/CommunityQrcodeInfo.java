package com.cylebex.enlighten.bean;

/**
 * Plain response holder. Any field may be null, and none is checked here.
 */
public class CommunityQrcodeInfo {

  public String communityId;// 社群Id
  public String operationName;// 微信回复的类型,用来区分场景
  public String wechatAccount;// 微信号
  public String avatarUrl;// 图标
  public String qrcode;// 二维码地址
  public String mpPath;// 小程序路径
}
