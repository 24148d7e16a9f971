/*
 * Backgrounds and themes, each also given in an En variant, all nullable.
 */
package com.cylebex.enlighten.bean

data class AnimationListResp(
        val backgroundPicture: String?,
        val backgroundPictureEn: String?,
        val theme: List<Theme>?,
        val themeEn: List<Theme>?
)
