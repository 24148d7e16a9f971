package com.cylebex.enlighten.bean.earlycore

/**
 * The text fields default to empty strings rather than null.
 */
data class LevelUnActiveItem(
    //等级
    var value: Int = 0,
    //本等级界限的最小值
    var min: Int = 0,
    //本等级界限的最大值
    var max: Int = 0,
    //个人信息活跃度头部信息
    var mainTitle:String = "",
    //个人信息活跃度头部的副标题
    var subtitle:String="",
    //默认头像最远端的图片
    var entryPicture:String = "",
    //该等级的介绍
    var introduction: String = ""
)
