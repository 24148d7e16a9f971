/*
 * Pairs an optional icon with an optional list of age indicators.
 */
package com.cylebex.enlighten.bean

data class PcPrivateBuyerShowAges(
        val icon: String?,
        val ages: List<AgeIndicatorInfo>?
)
