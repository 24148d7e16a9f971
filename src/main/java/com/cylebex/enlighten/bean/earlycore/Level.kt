package com.cylebex.enlighten.bean.earlycore

/**
 * Every field has a default, so Level() gives value, min and max of 0.
 */
data class Level(
    //等级
    var value: Int = 0,
    //本等级界限的最小值
    var min: Int = 0,
    //本等级界限的最大值
    var max: Int = 0,
    //该等级的介绍
    var introduction: String = ""
)
