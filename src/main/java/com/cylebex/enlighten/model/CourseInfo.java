/*
 * Groups a title with a list of lesson entries whose times and codes are kept as strings.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class CourseInfo {
    public String title;

    /**
     * Starts empty, so it is never null unless it is reassigned.
     */
    public List<Item> lessonInfo = new ArrayList<>();

    public static class Item {

        public String themeTitle;
        public String themeContent;
        public String teacher;
        public String startTime;
        public String endTime;
        public String courseCode;
        public boolean isSuitableAge;
        public String subtilteOfAge;
    }
}
