package com.cylebex.enlighten.bean;

/**
 * Each card stays null unless assigned, so check before reading; each nested type carries its own
 * isShow flag.
 */
public class UserRightsInfo {
    public VipCard vipCard;
    public MrcCard mrcCard;
    public OfflineCourse offlineCourse;

    public static class VipCard {
        public boolean isForever;
        public String  title;
        public String  mainTitle;
        public String  deadlineContent;
        public String  num;
        public boolean isShow;
    }

    public static class MrcCard {
        public String  title;
        public String  num;
        public boolean isShow;
    }

    public static class OfflineCourse {
        public String  num;
        public String  title;
        public boolean isShow;
    }
}
