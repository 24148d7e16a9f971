package com.cylebex.enlighten.bean;

/**
 * 检查新版本响应实体信息
 */
public class CheckNewVersionRespInfo {
  // 是否有新版本
  public boolean hasNewVersion;
  // 新版本的Code
  public String version;
  // 更新内容
  public String content;
  // 新版本下载地址
  public String downloadUrl;
}
