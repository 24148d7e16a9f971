/*
 * Mutable holder of one Boolean flag that defaults to true.
 */
package com.cylebex.enlighten.bean.earlycore

data class NewLabelWeekInfo(
    var value: Boolean = true
)
