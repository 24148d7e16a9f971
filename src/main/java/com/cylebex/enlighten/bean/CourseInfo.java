/*
 * Holds a title and a list of lesson items; lessonInfo starts as an empty list, and each Item is
 * seven public text fields plus one boolean.
 */
package com.cylebex.enlighten.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程预览当前类信息
 */

public class CourseInfo {

    public String title;

    public List<Item> lessonInfo = new ArrayList<>();

    public static class Item {
        public String courseCode;
        public String teacher;
        public String startTime;
        public String themeTitle;
        public String themeContent;
        public String subtilteOfAge;
        public String endTime;
        public boolean isSuitableAge;
    }
}
