/*
 * Carries a user's profile as public fields, with nested baby and membership-card records. All
 * three classes are Serializable and declare fixed serialVersionUID values, so compatible field
 * changes keep older serialized copies readable.
 */
package com.cylebex.enlighten.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonInfo implements Serializable {

    /**
     * Keep this number unchanged when adding fields. Changing it makes previously serialized
     * PersonInfo objects fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -670594702476269549L;

    public String customerId;
    public String _id;
    public String name;
    public String mobile;
    public String token;
    public String avatar;
    public String leadsBadge;
    public String nickName;
    public String wxNickName;
    public String wxAvatar;
    /**
     * babies has no initializer, so it is null until assigned, unlike robooSn inside each
     * BabyInfo.
     */
    public List<BabyInfo> babies;
    public String familyRelation;
    public VipCard vipCard;
    public int level;
    public int cmLevel;
    public boolean hasPass;
    public String email;
    public boolean isOldUser;
    public boolean meOldUser;
    public boolean rcOldUser;
    public String meOrderId;
    public String rcOnlineType;
    public String onLineType;
    public String offLineType;
    public boolean acceptPrivacy;
    public boolean isAcceptedPrivacy;
    public String apiSignKey;
    public String centerTabUri;
    public boolean showCenterTab;
    public boolean rcPunchEnd;
    public int score;
    public boolean havePaidCourses;
    public String mrcOnLineType;
    public String soOnLineType;
    public String pfcOnLineType;
    public String mgfOnLineType;

    /**
     * 宝宝信息
     */
    public static class BabyInfo implements Serializable {

        private static final long serialVersionUID = 4397401514805656710L;
        public String _id;
        public String nickName;
        public String name;
        public String avatar;
        public String sex;
        public String birthday;
        public String age; // 年龄
        public int willBorn;

        /**
         * robooSn starts as an empty list, so a new BabyInfo holds null here only if code assigns
         * it.
         */
        public List<String> robooSn = new ArrayList<>();
    }


    /**
     * 会员卡信息
     */
    public static class VipCard implements Serializable {
        private static final long serialVersionUID = 3132326151522260961L;
        public boolean hadVipCard;
        public String activeTime;
        /**
         * activeDays and remainderDays are ints and default to 0 when absent.
         */
        public int activeDays;
        public int remainderDays;
        public boolean isForever;
        public boolean isYearCard;
        public boolean isTeamYearCard;
    }

}
