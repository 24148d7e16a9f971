/*
 * Wraps an optional banner list that stays null, not empty, unless set.
 */
package com.cylebex.enlighten.bean

data class GoodBannerBean(
        var banner: List<CommonBannerInfo>? = null
)
