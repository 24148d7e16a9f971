/*
 * Holds an optional background picture string and an optional ThemeMusic list.
 */
package com.cylebex.enlighten.bean

data class MusicListResp(
        val backgroundPicture: String?,
        val theme: List<ThemeMusic>?
)
