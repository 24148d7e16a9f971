/*
 * Holds a class date string and its booked count, both defaulting to empty or zero.
 */
package com.cylebex.enlighten.bean

data class MateBookListItemBean(var lessonDate: String = "",//上课时间
                                var bookedNum: Int = 0)//已预约数量
