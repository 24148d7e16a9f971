/*
 * Groups a theme's name, color and bottom image URL with its LessonInfo list, which starts empty
 * rather than null.
 */
package com.cylebex.enlighten.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程课程预览
 */

public class CourseMainInfo implements Serializable {

    public String themeName;

    public String themeColor;

    public String bottomImgUrl;

    public List<LessonInfo> lessons = new ArrayList<>();
}
