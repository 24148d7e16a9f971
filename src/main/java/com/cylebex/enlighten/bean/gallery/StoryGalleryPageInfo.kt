/*
 * Wraps an optional list of banner entries and a required story gallery section.
 */
package com.cylebex.enlighten.bean.gallery

import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo

data class StoryGalleryPageInfo(val bannerInfo: List<HomeVipGalleryBannerInfo>?,
                                val storyInfo: StoryGalleryInfo
                                )
