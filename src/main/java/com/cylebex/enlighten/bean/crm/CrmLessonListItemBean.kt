/*
 * Pairs start and end time strings with a list of inner items, which callers must always supply.
 */
package com.cylebex.enlighten.bean.crm

data class CrmLessonListItemBean constructor(
        var startTime: String = "",
        var endTime: String = "",
        var list: List<CrmLessonListItemInnerBean>
)
