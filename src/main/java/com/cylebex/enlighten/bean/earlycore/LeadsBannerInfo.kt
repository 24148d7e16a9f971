/*
 * Groups optional string fields for banners, popups and a floating window, each defaulting to
 * null.
 */
package com.cylebex.enlighten.bean.earlycore

/**
 * Since every parameter has a default, a no-argument constructor also exists.
 */
data class LeadsBannerInfo(
    //玩赚红包banner url
    var presaleBanner: String? = null,
    var presaleBannerUrl: String? = null,
    var presalePopup: String? = null,
    var presalePopupUrl: String? = null,
    //信息流中间的banner图
    var newPresaleBanner: String?= null,
    //首页浮窗
    var popBanner: String?= null,
    //获取经验的banner图
    var getExpBanner : String?= null,
    //晋升banner图片
    var becomePaidBanner : String?= null
)
