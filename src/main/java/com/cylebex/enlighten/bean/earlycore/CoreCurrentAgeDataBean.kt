package com.cylebex.enlighten.bean.earlycore

/**
 * @description 根据月龄请求到的能力数据
 */
data class CoreCurrentAgeDataBean(var currentAge: AgeDetailed)
