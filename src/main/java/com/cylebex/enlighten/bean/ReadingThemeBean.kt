/*
 * Mutable holder of a head picture string and a list of ReadingContentBean entries.
 */
package com.cylebex.enlighten.bean

/**
 * Each instance gets its own new empty list unless one is passed.
 */
data class ReadingThemeBean(
        var headPicture: String = "",
        var contents: List<ReadingContentBean> = arrayListOf()
)
