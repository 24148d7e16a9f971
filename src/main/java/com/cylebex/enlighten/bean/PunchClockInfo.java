/*
 * Holds the result of one clock-in request and the invite text and score shown after it.
 */
package com.cylebex.enlighten.bean;

public class PunchClockInfo {

    public boolean success;  //是否打卡成功，成功：true，失败（已打过卡）：false
    public boolean punchTheClockFull;//是否周打卡全满，满：true，不满：false
    public String inviteDesc;//文案部分及其字段
    public String inviteUrl;//小程序ID
    public String scoreFullContent;//打卡全满分数
}
