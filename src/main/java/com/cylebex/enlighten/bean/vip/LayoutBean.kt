package com.cylebex.enlighten.bean.vip

//自定义数据层
data class LayoutBean(
        val items: List<Any>
)
