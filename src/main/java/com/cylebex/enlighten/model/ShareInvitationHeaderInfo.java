package com.cylebex.enlighten.model;

/**
 * @desc 邀请头部分享
 */
public class ShareInvitationHeaderInfo {

    /**
     * Both fields stay null until assigned.
     */
    public String type;// 内容类型
    public String title;// 内容
}
