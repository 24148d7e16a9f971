/*
 * Bundles a theme's name, image URL and colour with its list of LessonInfo entries, which starts
 * empty.
 */
package com.cylebex.enlighten.model;

import java.util.ArrayList;
import java.util.List;

public class CourseMainInfo {

    public String themeName;

    public String bottomImgUrl;

    public String themeColor;

    public List<LessonInfo> lessons = new ArrayList<>();

}
