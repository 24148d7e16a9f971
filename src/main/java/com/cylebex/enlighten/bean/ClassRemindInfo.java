/*
 * Holds one class reminder: the class name, an am/pm marker and a time as strings, an on/off
 * switch, and the ClassTypeEnum type. The fields are package-private, so code outside this package
 * goes through the accessors.
 */
package com.cylebex.enlighten.bean;

import com.cylebex.enlighten.constants.ClassTypeEnum;

public class ClassRemindInfo {

  String className;
  String isAmOrPm;
  String time;
  boolean isOpen;
  ClassTypeEnum classType;

  public String getClassName() {
    return className;
  }

  public ClassTypeEnum getClassType() {
    return classType;
  }

  public String getIsAmOrPm() {
    return isAmOrPm;
  }

  public String getTime() {
    return time;
  }

  public boolean isOpen() {

    return isOpen;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public void setClassType(ClassTypeEnum classType) {
    this.classType = classType;
  }

  public void setIsAmOrPm(String isAmOrPm) {
    this.isAmOrPm = isAmOrPm;
  }

  public void setOpen(boolean open) {
    isOpen = open;
  }

  public void setTime(String time) {
    this.time = time;
  }
}
