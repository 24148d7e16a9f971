package com.cylebex.enlighten.bean.store

/**
 * 教案类
 */
data class TeachingPlan(
        var startDate: String,
        var endDate: String,
        var courseInfo: List<CourseInfo>? = listOf()
)
