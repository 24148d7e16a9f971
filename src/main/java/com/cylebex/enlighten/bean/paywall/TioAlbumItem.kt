/*
 * Album data with non-null fields, its tracks held as a MusicItem list.
 */
package com.cylebex.enlighten.bean.paywall

data class TioAlbumItem(
    var _id: String,
    var name: String,
    var cover: String,
    var type: String,
    var listPic: String,
    var bkColor: String,
    var isPlay: Boolean = false,
    var contents:List<MusicItem>
)
