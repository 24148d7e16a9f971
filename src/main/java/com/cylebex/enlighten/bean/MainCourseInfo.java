/*
 * Describes the main course screen: two banner lists and a Lessons group with one slot per course
 * kind plus an order list of strings. Each slot is a wrapper with a single lesson field, and no
 * field has an initializer, so any absent slot or list reads null.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class MainCourseInfo {
    public List<Banner> lessonBanners;
    public Lessons lessons;
    public List<Banner> pfcBanner;

    /**
     * Each named slot is read directly; order is a separate list of strings that nothing here
     * links to the slots.
     */
    public static class Lessons {

        public Me me;
        public List<String> order;
        public Cm cm;
        public So so;
        public Pfc pfc;
        public Rc rc;
        public Mgf mgf;
        public MyCourseInfo.MgfOL mgfOl;

        public static class Me {
            public Lesson lesson;
        }

        public static class So {
            public LessonSo lesson;
        }

        public static class Cm {
            public LessonCm lesson;
        }

        /**
         * The only wrapper whose lesson is a list rather than a single object.
         */
        public static class Pfc {
            public List<LessonPfc> lesson;
        }

        public static class Rc {
            public LessonRc lesson;
        }

        public static class Mgf {
            public LessonMgf lesson;
        }

        /**
         * Here meRenewFee is a String while LessonMainInfo.meRenewFee is an int, so copying
         * between the two needs a conversion; startDate is an int in both.
         */
        public static class Lesson {
            public String lessonId;
            public String lessonName;
            public String zhName;
            public String icon;
            public String musicCover;
            public String backgroundColor;
            public String shareImg;
            public int day;
            public int startDate;
            public String musicTag;
            public int redDot;
            public boolean sameDay;

            public String state;

            public String meRenewFee;
            public String meRenewScore;
            public String renewUrl;


            public String invitationUrl;
            public String invitationName;
            public String cover;    //封面图
            public String skuName;
        }

        /**
         * Only LessonCm and LessonRc carry index and inviteUrl; LessonPfc also has _id, but
         * LessonMgf and LessonSo have no identifier field.
         */
        public static class LessonMgf {
            public String cover;
            public String title;
            public String inviteName;
            public String skuName;
        }

        public static class LessonCm {
            public String subtitle;
            public String _id;
            public String inviteName;
            public String cover;
            public int index;
            public String inviteUrl;
            public String skuName;
            public String title;
        }

        public static class LessonPfc {
            public String _id;
            public String cover;
            public String name;
            public String title;
            public String inviteName;
            public String skuName;
        }

        public static class LessonSo {
            public String subtitle;
            public String cover;
            public String title;
            public String inviteName;
            public String skuName;
        }

        public static class LessonRc {
            public String subtitle;
            public String _id;
            public String cover;
            public int index;
            public String inviteUrl;
            public String title;
            public String skuName;
            public String inviteName;
        }
    }

    /**
     * Used for both banner lists; hidden and bought default to false and index to 0 when unset.
     */
    public static class Banner {
        public String title;
        public String url;
        public String img;
        public String id;
        public boolean hidden;
        public int index;
        public String type;
        public String pid;
        public String namespace;
        public boolean bought;
        public String subtitle;
        public String name;

        /**
         * Prints only title, url, img, id, hidden, pid, namespace, bought and name, leaving out
         * index, type and subtitle. The first four are wrapped in single quotes and the rest are
         * not, and null strings print as null, so a banner with title A and nothing else set gives
         * Banner{title='A', url='null', img='null', id='null', hidden=false, pid=null,
         * namespace=null, bought=false, name=null}.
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

}
