/*
 * Holds a course-overview response split into seven named sections, plus an order list of strings.
 * Each section has a hidden flag and lesson data. Most sections pair one Lesson with one
 * ExpireInfo; MgfOL holds only a list of lessons, and PFC holds separate lists of lessons and
 * expiry records.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class MyCourseInfo {

    public Me me;

    public CM cm;

    public SO so;

    public MgfOL mgfOl;

    public Mgf mgf;

    public RC rc;

    public PFC pfc;

    public List<String> order;

    public static class Me {
        public boolean hidden;
        public Lesson lesson;
        public ExpireInfo expireInfo;
    }

    public static class CM {

        public boolean hidden;
        public Lesson lesson;
        public ExpireInfo expireInfo;
    }

    /**
     * Me and CM are static nested classes. SO and every class after it are inner classes, so
     * creating one with new needs an enclosing MyCourseInfo instance.
     */
    public class SO {

        public boolean hidden;
        public Lesson lesson;
        public ExpireInfo expireInfo;
    }

    public class MgfOL {

        public boolean hidden;

        public List<Lesson> lesson;
    }

    public class Mgf {

        public boolean hidden;
        public Lesson lesson;
        public ExpireInfo expireInfo;
    }

    public class RC {

        public boolean hidden;
        public Lesson lesson;
        public ExpireInfo expireInfo;
    }

    /**
     * lesson and expireInfo are independent lists here; nothing keeps their sizes or positions
     * aligned.
     */
    public class PFC {

        public boolean hidden;
        public List<Lesson> lesson;
        public List<ExpireInfo> expireInfo;

    }

    public class Lesson {

        public String _id;
        public String title;
        public String subTitle;
        public String cover;
        public String skuName;
        public String zhName;
        public String invitationName;
        public String state;
        public String lessonName;
        public String inviteName;
        public String inviteUrl;
        public int startDate;
        public int index;
    }


    public class ExpireInfo {
        /**
         * 过期时间
         */
        public String expires;
        /**
         * 到期时间
         */
        public String expiresIn;

        /**
         * 过期时间的类型
         */
        public String courseType;
        /**
         * 到期时间节点
         */
        public String deadlineTime;
        /**
         * 是否长期有效
         */
        public boolean isForever;
        public String status;
    }

}
