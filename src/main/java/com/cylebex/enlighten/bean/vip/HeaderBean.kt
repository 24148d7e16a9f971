/*
 * Holds a required banner list whose reference cannot be reassigned after construction.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.CommonBannerInfo

data class HeaderBean(
        val bannerInfo: List<CommonBannerInfo>
)
