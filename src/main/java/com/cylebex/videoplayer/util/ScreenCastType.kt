package com.cylebex.videoplayer.util

/**
 * Which page started a screen cast; stored under "CAST_TYPE" in the cast cache so the floating TV
 * entry can reopen that page.
 */
enum class ScreenCastType {
    ANIMATION_GALLERY,
    CORE_ANIMATION_LIST,
    CORE_ANIMATION_MONTH_AGE,
    PAYWALL_COMMON_CAST,
    PAYWALL_ANIM_CAST
}
