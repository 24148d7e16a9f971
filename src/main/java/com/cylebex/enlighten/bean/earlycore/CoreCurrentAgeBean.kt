package com.cylebex.enlighten.bean.earlycore

/**
 * @description 核心能力项数据暂时等级，年龄范围
 */
data class CoreCurrentAgeBean(
        var courseType: String = "",//课程类型
        var currentAge: String = "",//年龄范围
        var ageLevel : String = "",//能力等级
        var levelIntroduction: String = "",//能力等级描述
        var age: Int = 0,
        var index:Int = 0,
        var hideShow:Boolean? =false,//是否展开
        var level: Int = 0,//能力
        var status:Int = 0

        ) {


}
