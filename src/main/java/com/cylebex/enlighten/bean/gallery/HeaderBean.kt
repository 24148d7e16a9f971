/*
 * Pairs an optional list of banner entries with an optional recommendation.
 */
package com.cylebex.enlighten.bean.gallery

import com.cylebex.enlighten.bean.CommonBannerInfo

data class HeaderBean(val bannerInfo: List<CommonBannerInfo>?,
                        val recommend: Recommend?)
