package com.cylebex.enlighten.bean.paywall

//动画精品课
data class AnimBigCoverBean(
    val _id: String?,
    val bgPicture: String?,
    val items: List<AnimItem>?
)
