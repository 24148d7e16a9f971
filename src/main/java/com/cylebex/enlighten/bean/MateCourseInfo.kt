/*
 * Plain holder for one course record: eighteen mutable, nullable strings with no logic, where
 * equality, copy and toString come from the data class.
 */
package com.cylebex.enlighten.bean

/**
 * All fields default to null except courseName and themeDetail, which start as empty strings.
 */
data class MateCourseInfo(
    var centerName: String? = null,
    var babyName: String? = null,
    var babyNickname: String? = null,
    var gender: String? = null,
    var babyId: String? = null,
    var lessonDate: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var lessonId: String? = null,
    var classRoom: String? = null,
    var courseCode: String? = null,
    var courseTypeCode: String? = null,
    var courseTheme: String? = null,
    var primaryIns: String? = null,
    var assistantIns: String? = null,
    var remainingNum: String? = null,
    var courseName: String? = "",
    var themeDetail: String? = ""
)
