package com.cylebex.enlighten.bean;

/**
 * Plain holder. type is a free-form string, not checked against any list.
 */
public class ShareInvitationHeaderInfo {
    //isvip 年卡分享  album 专辑分享  song 听读卡分享  科技课 Tk 分享
    public String type;
    //无文案（直接分享）说明  可以考虑不填写
    public String title;
}
