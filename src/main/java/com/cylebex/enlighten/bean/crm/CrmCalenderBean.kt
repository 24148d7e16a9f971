/*
 * Data holder for one calendar date: three counts, numeric and text date parts, type and status
 * codes, and boolean flags. All are mutable, so callers can fill them in after construction.
 */
package com.cylebex.enlighten.bean.crm

/**
 * Every parameter has a default, so the class can be built with no arguments. Equality, hashCode
 * and copy cover all twenty fields, flags included.
 */
data class CrmCalenderBean(var lessonDate: String = "",
                           var ableBookNum: Int = 0,
                           var ableLineUpNum: Int = 0,
                           var holiday: Boolean = false,
                           var bookedNum: Int = 0,
                           var type: Int = 0,
                           var month: Int = 1,
                           var dayOfMonth: Int = 1,
                           var dayOfMonthStr: String = "",
                           var year: Int = 1,
                           var dateStr: String = "",
                           var dayOfWeek: Int = 1,
                           var dayOfWeekStr: String = "",
                           var isToday: Boolean = false,
                           var isTomorrow: Boolean = false,
                           var isBefore: Boolean = false,
                           var isAfter: Boolean = false,
                           var isHighLight: Boolean = false,
                           var isShowAbleNum: Boolean = false,
                           var status: Int = 0
)
