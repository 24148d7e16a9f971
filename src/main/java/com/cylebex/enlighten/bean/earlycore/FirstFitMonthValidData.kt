/*
 * Holds one mutable, nullable Long birthday; data class equality compares only it.
 */
package com.cylebex.enlighten.bean.earlycore

data class FirstFitMonthValidData(
    var birthday: Long?
)
