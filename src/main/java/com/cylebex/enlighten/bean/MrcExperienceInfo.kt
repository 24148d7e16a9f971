/*
 * Tracks an account's paid flag, total and current counts, and lesson ids.
 */
package com.cylebex.enlighten.bean

data class MrcExperienceInfo(
    var accountId: String = "",
    var paid: Boolean = false,
    var total: Int = 0,
    var current: Int = 0,
    var lessonIds: MutableList<String> = mutableListOf()
)
