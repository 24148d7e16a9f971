/*
 * Mutable reading durations, all zero by default; per-session time uses seconds, unlike the weekly
 * and total fields.
 */
package com.cylebex.enlighten.bean

data class ReadingTimeData(
                           var time:Long = 0,//单次阅读时间(秒)
                           var weekTime:Long = 0,//周阅读时间(分钟)
                           var totalTime:Long = 0//总的阅读时间(分钟)
                           )
