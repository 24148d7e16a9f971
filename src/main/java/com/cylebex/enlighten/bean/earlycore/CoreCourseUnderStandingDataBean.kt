/*
 * Groups a course state with its understanding data and introduction list.
 */
package com.cylebex.enlighten.bean.earlycore

/**
 * Callers must pass understanding and courseIntroduceList, even as null.
 */
data class CoreCourseUnderStandingDataBean(
                                           var courseState: String = "",
                                           var understanding: Understanding?,
                                           var courseIntroduceList: MutableList<CourseIntroduce>?
)
