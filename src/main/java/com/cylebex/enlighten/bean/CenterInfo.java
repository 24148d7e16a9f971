package com.cylebex.enlighten.bean;

/**
 * 用户中心单个Item信息
 */
public class CenterInfo {
  // Item名称
  public String name;
  // Item值
  public String value;
}
