/*
 * Lesson entry extending MrcBookItem with a flag, titles and optional playlist.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.mrc.MrcBookItem

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parceling for only these primary-constructor properties.
 */
@Parcelize
data class Lesson(
        var flag: Int = 0,
        var isLast: Boolean = false,
        var topTagText: String = "",
        var listTitle: String = "",
        var playList: String? = null
) : MrcBookItem()
