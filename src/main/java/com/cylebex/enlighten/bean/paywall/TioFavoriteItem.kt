/*
 * Holds one favorited media item; every property has a default, so an instance can be built with
 * no arguments.
 */
package com.cylebex.enlighten.bean.paywall

import com.cylebex.enlighten.bean.PlayInfo

/**
 * Only type, md5, cover and vodId are read-only; copy() is shallow, so copies share one playInfo
 * list and favoriteInfo object.
 */
data class TioFavoriteItem(
    val type: String = "",
    val md5: String = "",
    val cover: String? = null,
    val vodId: String? = null,
    var size: String = "",
    var videoType: String? = null,
    var playInfo: List<PlayInfo>? = null,
    var aliasName: String? = null,
    var name: String? = null,
    var duration:String="",
    var subtitle:String?=null,
    var title: String? =null,
    var url:String?=null,
    var isMultiBitrate:Boolean?=null,
    var commonMediaId:String="",
    var isFirst:Boolean=false,
    var isPlay:Boolean=false,
    var lyricUrl:String?=null,
    var favoriteInfo: TioFavoriteInfo=TioFavoriteInfo(),

    ) {

}
