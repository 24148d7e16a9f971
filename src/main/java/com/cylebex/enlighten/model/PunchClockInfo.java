/*
 * Holds a punch-clock result. Unset booleans read as false and unset strings as null.
 */
package com.cylebex.enlighten.model;

/**
 * @desc: 打卡接口返回数据实体
 */
public class PunchClockInfo {

    public boolean success;
    public boolean punchTheClockFull;
    public String scoreFullContent;
    public String inviteDesc;
    public String inviteUrl;
}
