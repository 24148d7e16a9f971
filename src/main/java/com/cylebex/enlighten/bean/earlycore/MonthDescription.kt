/*
 * Immutable pair of a bkPicture string and an age, compared by value.
 */
package com.cylebex.enlighten.bean.earlycore

data class MonthDescription(
    val bkPicture: String,
    val age: Int
)
