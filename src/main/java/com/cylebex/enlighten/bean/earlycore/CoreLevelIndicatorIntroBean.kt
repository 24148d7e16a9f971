package com.cylebex.enlighten.bean.earlycore

/**
 *
 * @description 核心能力项等级描述
 */
data class CoreLevelIndicatorIntroBean(
        var ageLevel: String = "",//等级
        var levelIntroduction: String = "",//等级描述
        var level: Int = 0,
        var min: Int = 0,//最小等级
        var max: Int = 0,//最大等级
        var levelColor: String = ""//当前等级的颜色
) {}
