/*
 * Wraps a single count that defaults to zero when omitted.
 */
package com.cylebex.enlighten.bean

data class MateTotalConsumeTimeBean(
        var num: Int = 0
)
