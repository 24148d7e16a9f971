/*
 * Holds one lesson slot's schedule, status and course fields as a mutable data class; the last
 * four properties have defaults, so callers may omit them.
 */
package com.cylebex.enlighten.bean

/**
 * Equality, hashCode and copy cover all seventeen constructor properties, including the defaulted
 * ones.
 */
data class MateLessonListItemInnerBean(
        var startTime: String,
        var endTime: String,
        var lessonId: String?,
        var classScheduleId: String,
        var lessonStatus: String?,       // 0：未开始，1：正在进行 2：已结束，
        var ableAge: Int,
        var ableBook: Int,                  // 是否能够报名     0 ：不能，1能
        var courseCode: String?,         // 课程简码
        var courseTypeCode: String?,     //课程分类
        var primaryIns:String,
        var assistantIns:String,
        var classroomId:String,
        var businessSource:String,
        var courseTheme:String?=null,      // 课程主题
        var isLast:Boolean=false,            // 是否为本日最后一节课
        var courseName: String? = null,  // 课程名称
        var themeDetail: String? = null  // 课程主题详情
)
