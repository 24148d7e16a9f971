package com.cylebex.enlighten.bean

/**
 * description:日期标题
 */
class ParentsClassTitleBean(
    var dateline: String = ""
)
