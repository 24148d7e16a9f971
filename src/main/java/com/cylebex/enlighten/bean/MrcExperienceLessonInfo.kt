/*
 * Pairs a lesson item with experience info; either may be null.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.mrc.MrcBookItem

data class MrcExperienceLessonInfo(
    var lesson: MrcBookItem?,
    var info: MrcExperienceInfo?
)
