/*
 * Plain class with nullable fields; equality is by identity, not value.
 */
package com.cylebex.enlighten.bean.earlycore

class MusicAlbumHeader(
    val mainTitle: String?,
    val subtitle: String?,
    val img: String?,
    val bgColor: String?
)
