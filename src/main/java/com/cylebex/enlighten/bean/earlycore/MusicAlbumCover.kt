/*
 * Immutable value in which every field, including the contents list, may be null.
 */
package com.cylebex.enlighten.bean.earlycore

data class MusicAlbumCover(
    val _id: String?,
    val name: String?,
    val cover: String?,
    val bkColor: String?,
    val contents: List<PreparationMusicContent>?
)
