package com.cylebex.enlighten.bean

/**
 * @Description:课程bean
 */
data class MateLessonInfoBean(
    var classRoom: String = "", //教室
    var courseCode: String = "", //code
    var courseTheme: String = "", //课程主题
    var courseMinMonth: Int = 0, //最小月龄
    var courseMaxMonth: Int = 0, //最大月龄
    var primaryIns: String = "",//主教
    var assistantIns: String? = "",//助教
    var courseName: String? = "",//课程名称
    var themeDetail: String? = "",//主题细节
    var courseTypeCode: String?,//课程类型code
    var ableAge: Int //课程适龄


)
