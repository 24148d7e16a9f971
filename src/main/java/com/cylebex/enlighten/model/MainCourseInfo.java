/*
 * Holds the course home page: two banner lists and a Lessons record that gathers one entry per
 * course type plus an order list. Each course type wraps its lesson data in a small holder class,
 * and all fields are public with no logic. Banner also has a toString that prints part of its
 * fields.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class MainCourseInfo {
    /**
     * Null until assigned; pfcBanner below uses the same Banner type.
     */
    public List<Banner> lessonBanners;
    public Lessons lessons;
    public List<Banner> pfcBanner;

    public static class Banner {
        public String title;
        public String url;
        public String img;
        public String id;
        public boolean hidden;
        public String type;
        public String subtitle;
        public String namespace;
        public String pid;
        public boolean bought;
        public int index;
        public String name;

        /**
         * Prints title, url, img, id, hidden, pid, namespace, bought and name only; type, subtitle
         * and index are left out. A null string field prints as null, as Java string concatenation
         * does.
         */
        @Override
        public String toString() {
            return "Banner{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    ", img='" + img + '\'' +
                    ", id='" + id + '\'' +
                    ", hidden=" + hidden +
                    ", pid=" + pid +
                    ", namespace=" + namespace +
                    ", bought=" + bought +
                    ", name=" + name +
                    '}';
        }
    }

    public static class Lessons {
        public Me me;
        public So so;
        public Cm cm;
        public Rc rc;
        public Pfc pfc;
        public Mgf mgf;
        /**
         * Uses the MgfOL type nested in MyCourseInfo, not one declared here.
         */
        public MyCourseInfo.MgfOL mgfOl;
        /**
         * A list of strings, null until set; nothing here checks it against the course fields.
         */
        public List<String> order;

        /**
         * 国学（经典诵读）
         */
        public static class Cm {
            public LessonCm lesson;
        }

        /**
         * 日课（兴趣学习）
         */
        public static class Rc {
            public LessonRc lesson;
        }

        /**
         * 智能启蒙
         */
        public static class Me {
            public Lesson lesson;
        }

        /**
         * 思维培养
         */
        public static class So {
            public LessonSo lesson;
        }

        /**
         * Shares its field names with LessonMgf, yet the two types are separate and cannot be
         * swapped.
         */
        public static class LessonSo {
            public String skuName;
            public String cover;
            public String title;
            public String inviteName;
            public String subtitle;
        }

        /**
         * The fullest lesson record here; startDate, day and redDot are ints that read 0 when
         * unset.
         */
        public static class Lesson {
            public String invitationUrl;
            public String invitationName;
            public int startDate;
            public String lessonId;
            public String zhName;
            public String lessonName;
            public String backgroundColor;
            public String musicTag;
            public int day;
            public String cover;
            public String musicCover;
            public String icon;
            public String state;
            public String shareImg;
            public int redDot;
            public boolean sameDay;
            /**
             * A string here, while LessonMainInfo keeps meRenewFee as an int, so copying between
             * them needs a conversion.
             */
            public String meRenewFee;
            public String meRenewScore;
            public String renewUrl;
            public String skuName;
        }

        public static class LessonCm {
            public String skuName;
            public String cover;
            public String title;
            public String _id;
            public String inviteName;
            public String inviteUrl;
            public String subtitle;
            public int index;
        }

        public static class LessonPfc {
            public String skuName;
            public String cover;
            public String title;
            public String _id;
            public String inviteName;
            public String name;
        }

        public static class LessonRc {
            public String skuName;
            public String cover;
            public String title;
            public String _id;
            public String inviteName;
            public String inviteUrl;
            public String subtitle;
            public int index;
        }

        /**
         * The only holder here that keeps a list of lessons; the other course holders keep one.
         */
        public static class Pfc {
            public List<LessonPfc> lesson;
        }

        public static class Mgf {
            public LessonMgf lesson;
        }

        public static class LessonMgf {
            public String skuName;
            public String cover;
            public String title;
            public String inviteName;
        }
    }
}
