/*
 * Holds a nullable id, titles, bkPicture and bkColor, plus an optional MusicAlbumCover list.
 */
package com.cylebex.enlighten.bean.earlycore

data class PreparationMusicResp(
    val _id: String?,
    val mainTitle: String?,
    val subtitle: String?,
    val bkPicture: String?,
    val bkColor: String?,
    val album: List<MusicAlbumCover>?
)
