/*
 * Pairs an optional banner list with the required music category data.
 */
package com.cylebex.enlighten.bean.gallery

import com.cylebex.enlighten.bean.CommonBannerInfo

data class MusicGalleryPageInfo(
    val bannerInfo: List<CommonBannerInfo>?,
    val musicInfo: MusicCategoryInfo
)
