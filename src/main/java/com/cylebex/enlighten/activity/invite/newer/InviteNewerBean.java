/*
 * Plain holder for invite-newer data, with public mutable fields and no logic; counts are ints,
 * while durations and score costs are kept as strings.
 */
package com.cylebex.enlighten.activity.invite.newer;

import com.cylebex.enlighten.model.Barrage;

import java.util.List;

public class InviteNewerBean {

    //fileList长度大于0则加载，否则为空
    public List<String> fileList;
    //是否显示赠送VIP
    public boolean giveVipOpen;
    //弹幕
    public List<Barrage> barrage;
    //微信分享的标题
    public String wxTitle;
    //微信分享的副标题
    public String wxSubtitle;
    public String labelDesc;
    public String inviteSlogan;
    //是否能赠送
    public boolean canGive;
    //赠送的时长
    public String giveDays;
    //赠送所消耗的积分
    public String giveChangeScore;
    //当前赠送次数
    public int currentGiveCount;
    //最大赠送次数
    public int maxGiveCount;
    //底部第一行文案
    public String bottomShareTitle;
    //底部第二行文案
    public String bottomShareDes;
    //底部按钮文案
    public String bottomButton;
    //邀请达人
    public String inviteMan;
    //跳转的scheme
    public String url;
    public String boldDes;
    public String normalDes;
    public String frameDes;
    public String baseColor;
    //二维码图片
    public String inviteQrCode;
    //分享链接
    public String shareLink;
    /**
     * Held as a string, like giveDays, rather than as a number.
     */
    public String days;
}
