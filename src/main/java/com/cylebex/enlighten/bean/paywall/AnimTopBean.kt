package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.CommonBannerInfo

/**
 * 启蒙动画详情页
 **/
data class AnimTopBean(val banner: List<CommonBannerInfo>?, var order: AnimOrderBean?)
