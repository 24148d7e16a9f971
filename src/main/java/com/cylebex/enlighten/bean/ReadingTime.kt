/*
 * Mutable reading statistics; every field defaults to zero, so a no-argument instance holds
 * all-zero counters.
 */
package com.cylebex.enlighten.bean

data class ReadingTime(
                        var time:Long = 0,//一天阅读时间(分钟)
                        var weekTime:Long = 0,//一周总阅读时间(分钟)
                        var totalTime:Long = 0,//阅读总时间(分秒)
                        var count:Long = 0,//阅读总数量
                        )
