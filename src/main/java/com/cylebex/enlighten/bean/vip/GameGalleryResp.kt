/*
 * Pairs an optional banner list with an optional game category; either may be null.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.CommonBannerInfo

data class GameGalleryResp(
        val bannerInfos: List<CommonBannerInfo>?,
        val gameInfo: VipGameCategoryInfo?
)
