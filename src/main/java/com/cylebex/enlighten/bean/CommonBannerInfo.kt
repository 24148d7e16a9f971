package com.cylebex.enlighten.bean

/**
 * A banner: its image and its link. url wins over bannerUrl when it is not empty.
 */
data class CommonBannerInfo(
    var imageUrl: String? = null,
    var url: String? = null,
    var bannerUrl: String? = null
)
