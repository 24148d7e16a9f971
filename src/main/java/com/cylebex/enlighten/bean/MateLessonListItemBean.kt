/*
 * Groups inner items under a time range whose start and end strings default to empty.
 */
package com.cylebex.enlighten.bean

data class MateLessonListItemBean constructor(
        var startTime: String = "",
        var endTime: String = "",
        var list: MutableList<MateLessonListItemInnerBean>
)
