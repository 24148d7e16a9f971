/*
 * Holds a response that pairs an optional list of banner entries with optional game category
 * information.
 */
package com.cylebex.enlighten.bean.gallery

import com.cylebex.enlighten.model.HomeVipGalleryBannerInfo
import com.cylebex.enlighten.model.VipGameCategoryInfo

data class GameGalleryResp(val bannerInfos: List<HomeVipGalleryBannerInfo>?,
                             val gameInfo: VipGameCategoryInfo?)
