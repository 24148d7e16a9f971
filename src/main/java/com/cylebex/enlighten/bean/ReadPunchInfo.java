/*
 * Holds one reading clock-in reward: its order, its score and an invite link.
 */
package com.cylebex.enlighten.bean;

public class ReadPunchInfo {

    public String inviteContent;
    public String inviteUrl;
    public int punchIndex;//打卡领取的顺序
    public int punchScore;//打卡分数
}
