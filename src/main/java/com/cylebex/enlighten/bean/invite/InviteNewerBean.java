/*
 * Holds the content of an invite-new-user page as public fields with no methods; callers read and
 * assign each field directly, and any field not filled stays null, false or 0.
 */
package com.cylebex.enlighten.bean.invite;

import com.cylebex.enlighten.bean.Barrage;

import java.util.List;

public class InviteNewerBean {
    public String labelDesc;
    public String inviteMan;
    public String days;
    public String normalDes;
    public String boldDes;
    public String frameDes;
    public String baseColor;
    public String bottomButton;
    public List<String> fileList;
    public List<Barrage> barrage;
    public String wxTitle;
    public String wxSubtitle;
    public String bottomShareTitle;
    public String bottomShareDes;
    public String shareLink;
    public String url;
    public String inviteQrCode;

    /**
     * The giving fields mix types: days and giveDays are strings, while currentGiveCount and
     * maxGiveCount are ints that start at 0.
     */
    public boolean canGive;
    public String giveDays;
    public String giveChangeScore;
    public int currentGiveCount;
    public int maxGiveCount;
    public String inviteSlogan;
    public boolean giveVipOpen;
}
