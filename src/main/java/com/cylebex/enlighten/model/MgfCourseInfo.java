/*
 * Plain data holders with no logic that nest a course into family lesson groups, each group into
 * lessons and each lesson into videos. The course also carries an introduction typed as
 * MagfBuildingGuideInfo.Video. Every field is public and stays null or 0 until something fills it.
 * is_deleted is an int flag at both course and lesson level.
 */
package com.cylebex.enlighten.model;

import java.util.List;

public class MgfCourseInfo {

    public String _id;
    public String name;
    public int is_deleted;
    public MagfBuildingGuideInfo.Video introduction;
    public List<FamilyLesson> familyLessons;

    public static class FamilyLesson {
        public String _id;
        public String image;
        public String dynamicColor;
        public String description;
        public String rate;
        public String themeColor;
        public List<Lesson> lessons;
    }

    public static class Lesson {
        public String _id;
        public String title;
        public String headImage;
        public String headImageColor;
        public String backgroundImage;
        public String cover;
        public String description;
        public String punchContent;
        public String punchImage;
        public String rate;
        public String contentRaw;

        public int is_deleted;
        public List<LessonVideo> videos;
    }

    public static class LessonVideo {
        public String _id;
        public String tag;
        public String tagName;
        public String description;
        public String image;
        public String video;
    }
}
