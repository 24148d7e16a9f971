package com.cylebex.enlighten.bean.earlycore

import java.util.ArrayList

/**
 * @desc 核心能力页头部bean
 */
data class CoreIndexTopBean(var list: ArrayList<Any>)
