/*
 * Holds a nullable countdown text, a started flag and a start time.
 */
package com.cylebex.enlighten.bean

data class GoodCpsTitleBean(
    var countDownStr: String?,
    var isStart: Boolean,
    var startDate: Long
)
