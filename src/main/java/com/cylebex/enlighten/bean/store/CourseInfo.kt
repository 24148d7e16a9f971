package com.cylebex.enlighten.bean.store

/**
 * 课程
 */
data class CourseInfo(var themeName: String? = null, var teachingPlanUrl: String? = null, var courseName: String? = null, var courseCode: String? = null)
