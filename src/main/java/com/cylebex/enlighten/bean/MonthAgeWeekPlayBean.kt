/*
 * Describes a play section by picture, titles and a nullable content list.
 */
package com.cylebex.enlighten.bean

data class MonthAgeWeekPlayBean(
        var headPicture: String = "",
        var mainTitle: String = "",
        var subtitle: String = "",
        var contents: List<Content>? = mutableListOf()
)
