/*
 * Holds one month-age timetable: lesson id, age, reading guide, optional weeks and a mutable
 * course list.
 */
package com.cylebex.enlighten.bean

data class MonthAgeTimetableBean(
        var lessonId: String = "",
        var artIntroduce: String? = "",
        var age: Int,
        var readingGuide: ReadingGuide,
        var weeks: List<MonthAgeWeekBean>?,
        var course: MutableList<SpecialDevelopmentItemBean> = mutableListOf()
)
