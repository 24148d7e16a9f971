/*
 * Pairs a lesson date string with its booked count, defaulting to empty and zero.
 */
package com.cylebex.enlighten.bean.crm

data class CrmBookListItemBean(
    var lessonDate: String = "",
    var bookedNum: Int = 0
)
