package com.cylebex.enlighten.bean.gallery

import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo

/**
 * Banner list and recommend may each be null.
 */
data class HeaderBean(val bannerInfo: List<HomeVipGalleryBannerInfo>?,
                        val recommend: Recommend?)
