package com.cylebex.enlighten.bean

/**
 * noAvailableCourse 用于标识当前日历表是否真的有课程可以约
 */
data class MateExchangeCalendarBean(
    var noAvailableCourse: Boolean,
    var list: List<MateCalenderBean>?//上面展示日历预订的数据
)
