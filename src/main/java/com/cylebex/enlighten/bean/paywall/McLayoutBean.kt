package com.cylebex.enlighten.bean.paywall

/**
 * 启蒙动画---大图模式
 * */
data class McLayoutBean(var list: MutableList<AnimBigCoverBean>)
