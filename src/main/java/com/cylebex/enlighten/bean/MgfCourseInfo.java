/*
 * Holds a course tree in public fields with no logic. A course has an introduction video and a
 * list of FamilyLesson entries, each FamilyLesson lists Lesson entries, and each Lesson lists
 * LessonVideo entries. All nested types are static, so each can be created without a
 * MgfCourseInfo.
 */
package com.cylebex.enlighten.bean;

import java.util.List;

public class MgfCourseInfo {
    public int is_deleted;
    public String _id;
    public String name;
    public MagfBuildingGuideInfo.Video introduction;
    public List<FamilyLesson> familyLessons;

    public static class FamilyLesson {
        public String dynamicColor;
        public String image;
        public String description;
        public String _id;
        public String rate;
        public String themeColor;

        public List<Lesson> lessons;
    }

    public static class LessonVideo {
        public String description;
        public String image;
        public String tag;
        public String tagName;
        public String _id;

        /**
         * Here video is a plain String, not a Video object, so no play data is nested under it.
         */
        public String video;
    }

    public static class Lesson {
        public String rate;
        public String backgroundImage;
        public String description;
        public String punchContent;
        public String headImage;
        public String contentRaw;
        public String punchImage;
        public String _id;
        public String title;
        public String headImageColor;
        public String cover;
        public int is_deleted;
        public List<LessonVideo> videos;
    }
}
