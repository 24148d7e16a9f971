/*
 * Groups one week's reading, music, play and art content; each starts empty but may be null.
 */
package com.cylebex.enlighten.bean

data class MonthAgeWeekBean(
        var value: Int = 1,
        var reading: MutableList<ReadingContentBean>? = mutableListOf(),
        var music: MutableList<ThemeBean>? = mutableListOf(),
        var play: MonthAgeWeekPlayBean? = MonthAgeWeekPlayBean(),
        var art: MutableList<ThemeBean>? = mutableListOf()
)
