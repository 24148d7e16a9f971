/*
 * Holds one reservation row's text fields and display flags as a Parcelable data class, so it can
 * travel between Android components.
 */
package com.cylebex.enlighten.bean.crm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the constructor properties, so a new constructor field is
 * parcelled automatically; defaults apply only when a caller omits an argument.
 */
@Parcelize
data class CrmReserveListItemBean(
    var startTime: String,
    var endTime: String,
    var centerName: String,
    var babyName: String,
    var babyNickname: String,
    var gender: String,
    var babyId: String,
    var lessonDate: String,
    var attendanceId: String,
    var courseCode: String,
    var courseName: String?,
    var courseTheme: String?,
    var themeDetail: String?,
    var teacher: String?,
    var feedbackUrl: String?,
    var isCurrentDay: Boolean = false,
    var isValidCourse: Boolean = false,
    val courseType: String,
    var lessonStatus: String = "",
    var primaryIns: String,
    var assistantIns: String?,
    var detailURL: String,
    var showLeaveButton: Boolean,
    var centerId: String?,
    var signId: String,
    /**
     * 是否是第一节课程
     */
    var isFirst: Boolean = false
) : Parcelable
