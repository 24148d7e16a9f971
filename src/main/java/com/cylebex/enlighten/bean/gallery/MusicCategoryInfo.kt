package com.cylebex.enlighten.bean.gallery

/**
 * centerWeek is the only nullable member, so callers must null-check it.
 */
data class MusicCategoryInfo(
        val morning: HelloInfo,
        val night: HelloInfo,
        val categories: List<CategoryInfo>,
        val children: Album,
        val whiteNoise: Album,
        val centerWeek: CategoryInfo?,
        val recom: Recommend? = null // the older music gallery's recommended album (its header row)
)
