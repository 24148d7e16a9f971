/*
 * Pairs a mutable list of strings with an integer mode value.
 */
package com.cylebex.enlighten.bean

/**
 * As a data class, equality compares the list contents and the mode.
 */
data class SearchHistories (
    var data: List<String>,
    var mCurrentMode: Int
)
