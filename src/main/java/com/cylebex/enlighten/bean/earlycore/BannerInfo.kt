package com.cylebex.enlighten.bean.earlycore

/**
 * Desc:banner广告
 */
data class BannerInfo(
    var isClick: Boolean = false,
    var isShow: Boolean = false,
    //是否关联赞转
    var notContact: String = "",
    var contact: String = ""
)
