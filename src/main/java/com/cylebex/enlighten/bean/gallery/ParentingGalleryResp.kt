/*
 * Holds an optional banner list and optional parenting category info; either may be null.
 */
package com.cylebex.enlighten.bean.gallery

import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.bean.VipParentCategoryInfo

data class ParentingGalleryResp(
        val bannerInfos: List<CommonBannerInfo>?,
        val parentingInfo: VipParentCategoryInfo?
)
