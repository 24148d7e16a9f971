/*
 * Pairs a type string with an optional TioInfo; both have defaults, so it can be built with no
 * arguments.
 */
package com.cylebex.enlighten.bean.paywall

data class TioFavoriteInfo(
    val type: String = "",
    val tioInfo: TioInfo? = null
)
