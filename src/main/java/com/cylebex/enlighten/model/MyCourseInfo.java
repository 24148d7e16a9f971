/*
 * Groups a user's courses into seven sections plus an order list of strings. Each section has a
 * hidden flag and holds either a single Lesson and ExpireInfo or lists of them.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class MyCourseInfo {

    public Me me;
    public CM cm;
    public SO so;
    public RC rc;
    public PFC pfc;
    public MgfOL mgfOl;
    public Mgf mgf;
    public List<String> order;

    public static class Me {
        public boolean hidden;
        public ExpireInfo expireInfo;
        public Lesson lesson;
    }

    public static class CM {
        public boolean hidden;
        public ExpireInfo expireInfo;
        public Lesson lesson;
    }

    /**
     * SO, RC, PFC, MgfOL, Mgf, ExpireInfo and Lesson are inner, not static, classes, so each
     * instance needs an enclosing MyCourseInfo, as in outer.new Lesson(). That also holds for the
     * Lesson and ExpireInfo held by the static Me and CM.
     */
    public class SO {
        public boolean hidden;
        public ExpireInfo expireInfo;
        public Lesson lesson;
    }

    public class RC {
        public boolean hidden;
        public ExpireInfo expireInfo;
        public Lesson lesson;
    }

    /**
     * Lessons and expireInfo are separate lists; nothing here pairs their entries by index.
     */
    public class PFC {
        public boolean hidden;
        public List<Lesson> lesson;
        public List<ExpireInfo> expireInfo;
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

    public class ExpireInfo {
        public String courseType;
        public boolean isForever;
        public String expires;
        public String expiresIn;
        public String deadlineTime;
        public String status;
    }

    public class Lesson {
        public String _id;
        public String title;
        public String cover;
        public String inviteName;
        public String inviteUrl;
        public String lessonName;
        public String subTitle;
        public String skuName;
        public String zhName;
        public String invitationName;
        public String state;
        /**
         * startDate and index are ints, while every ExpireInfo date field is a String.
         */
        public int startDate;
        public int index;
    }
}
