/*
 * Holds one lesson date string used as a title, empty by default.
 */
package com.cylebex.enlighten.bean

data class MateLessonDateTitleBean(
    var lessonDate: String = ""// lessonDate 课程日期,课程日期标题
)
