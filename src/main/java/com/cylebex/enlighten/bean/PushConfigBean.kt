package com.cylebex.enlighten.bean

/**
 * Description: 推送时间提醒设置
 */
data class PushConfigBean(
    // 是否开启
    var open:Int = 0,
    // 提醒小时
    var remindHour : Int = 0,
    // 提醒分钟
    var remindMinute : Int = 0,
    // 类型
    var type :Int = 0
)
