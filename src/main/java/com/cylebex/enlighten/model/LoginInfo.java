/*
 * Collects what a login yields: two tokens, a name and phone number, one user record and a list of
 * babies. All nested types hold only public fields; babies is null until set, while each baby's
 * robooSn list starts empty.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class LoginInfo {
    public String authToken;
    public String stepToken;
    public String nickname;
    public String mobile;
    public User user;
    public List<Baby> babies;

    public static class User {
        /**
         * Deprecated; the flags below split old-user status by course type.
         */
        public @Deprecated
        boolean isOldUser;
        public boolean meOldUser;
        public boolean rcOldUser;
        public boolean rcPunchEnd;//日课（兴趣）课程是否打卡过
        /**
         * Deprecated and kept only as a field; cmLevel holds a separate level.
         */
        @Deprecated
        public int level;
        public int score; //积分
        public int cmLevel; //国学等级
        public boolean showCenterTab; // 是否展示个人中心
        /**
         * Only meaningful when showCenterTab is true; otherwise it may be null.
         */
        public String centerTabUri; // 如果展示个人中心，则需要从该字段获取个人中心的URI
        public String _id;
        public String nickName;
        public String name;
        public String avatar;
        public String email;
        public String mobile;
        public String onLineType;
        public String offLineType;
        public String soOnLineType;
        public String rcOnlineType;
        public String wxAvatar; // 微信头像
        public String wxNickName; // 微信昵称
        public boolean havePaidCourses;//是否购买在线课程
        public boolean acceptPrivacy; //是否接受隐私政策
    }

    public static class Baby {
        public String _id;
        public String nickName;
        public String name;
        public String sex;
        public String birthday;
        public String age;
        public String avatar;
        /**
         * Starts as an empty list, so a baby with no devices gives an empty list, not null.
         */
        public List<String> robooSn = new ArrayList<>();
    }
}
