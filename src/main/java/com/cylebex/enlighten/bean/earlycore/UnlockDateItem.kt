/*
 * Pairs a nullable timestamp with a show-time flag that defaults to false.
 */
package com.cylebex.enlighten.bean.earlycore

data class UnlockDateItem(
        var dateTime: Long? = null,
        var isShowTime: Boolean = false
)
