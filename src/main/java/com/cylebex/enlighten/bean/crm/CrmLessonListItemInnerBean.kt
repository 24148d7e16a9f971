/*
 * Holds one lesson entry of a CRM lesson list: its time span, lesson, schedule and classroom ids,
 * course and theme, booking flags (age fit, bookable, waitlist), accepted age range in months,
 * instructors, center, baby and room. It is a plain mutable record with no logic. Only the two
 * times, classroomId and isLast have defaults, so every other field must be passed when it is
 * built.
 */
package com.cylebex.enlighten.bean.crm

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CrmLessonListItemInnerBean(
    /**
     * 开始时间
     */
    var startTime: String = "",

    /**
     * 结束时间
     */
    var endTime: String = "",

    /**
     * 预约课程id
     */
    var lessonId: String?,

/**
 * 课程code
 */
    var courseCode: String?,

/**
 * 课程名
 */
    var courseName: String?,

/**
 * 课程主题
 */
    var courseTheme: String?,

/**
 * 课程主题详情
 */
    var themeDetail: String?,

/**
 * 排课教室id
 */
    var classroomId: Int? = null,

/**
 * 是否满足年龄
 */
    var ableAge: Boolean,

/**
 * 是否能预约
 */
    var ableBook: Boolean,

/**
 * 是否候补
 */
    var ableLineUp: Boolean,

/**
 * 课节状态
 */
    var lessonStatus: String?,

/**
 * 排课id
 */
    var classScheduleId: String?,

/**
 * 主教
 */
    var primaryIns: String?,

/**
 * 副教
 */
    var assistantIns: String?,

/**
 * 课程最小月龄
 */
    var courseMinMonth: Int,

/**
 * 课程最大月龄
 */
    var courseMaxMonth: Int,

/**
 * 中心名
 */
    var centerName: String?,

/**
 * 宝宝名
 */
    var babyName: String?,
    var babyNickname: String?,

/**
 * 上课日期
 */
    var lessonDate: String?,

/**
 * 教室
 */
    var classRoom: String?,

/**
 * 来源
 */
    var businessSource: String?,

    /**
     * 是否最后一节
     */
    var isLast: Boolean = false
) : Parcelable
