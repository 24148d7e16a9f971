/*
 * Mutable data class describing one track; text fields accept null, while the lock and tag flags
 * must be given.
 */
package com.cylebex.enlighten.bean.paywall

data class MusicItem(
    var type: String?,
    var _id: String?,
    var name: String?,
    var zhName:String?,
    var aliasName: String?,//别名
    var namespace: String?,
    var md5: String?,
    var size: String?,
    var duration: String?,
    var commonResource: String?,
    var cover: String?,
    var lyricUrl: String?,
    var url: String?,
    var isLock: Boolean,
    var isShowTag: Boolean,
    var albumType: String?,
    var albumId:String?,
    var isPlay: Boolean = false,//播放状态
    var lyricPath:String?=null
)
