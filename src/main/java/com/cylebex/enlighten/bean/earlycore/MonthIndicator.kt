/*
 * Wraps one integer index in an immutable value compared by value.
 */
package com.cylebex.enlighten.bean.earlycore

data class MonthIndicator(val index: Int)
