/*
 * Holds a nullable banner list, an optional resource id and a margin that defaults to 0.0.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.CommonBannerInfo

data class BannerLayoutBean(
    var bannerInfo: List<CommonBannerInfo>?,
    var backTopResource: Int? = null,
    var topMargin: Double = 0.0
)
