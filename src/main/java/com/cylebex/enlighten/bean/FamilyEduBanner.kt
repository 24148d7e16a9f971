/*
 * Pairs a nullable banner list with a mutable, nullable backTop string.
 */
package com.cylebex.enlighten.bean

data class FamilyEduBanner (
        val banner: List<CommonBannerInfo>?,
        var backTop: String?
)
