/*
 * Holds one page's data: an optional banner list plus required story gallery details.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.CommonBannerInfo

data class StoryGalleryPageInfo(val bannerInfo: List<CommonBannerInfo>?, val storyInfo: StoryGalleryInfo) {

}
