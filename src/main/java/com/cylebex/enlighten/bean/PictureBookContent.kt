/*
 * One content item: an id, a list cover and an optional player model.
 */
package com.cylebex.enlighten.bean

import com.cylebex.videoplayer.PlayerModel

data class PictureBookContent(
        val _id: String?,
        val listCover: String?,
        val video: PlayerModel?
)
