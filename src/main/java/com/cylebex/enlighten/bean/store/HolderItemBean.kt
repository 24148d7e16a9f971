package com.cylebex.enlighten.bean.store

/**
 * 一些宽高设置
 */
data class HolderItemBean(val height: Int = 0, val width: Int = 0)
