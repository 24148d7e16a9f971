/*
 * Holds a type code with a year and month, all three required at construction.
 */
package com.cylebex.enlighten.bean

data class MateCalenderTitleBean(var type: Int, var year: Int, var month: Int)
