package com.cylebex.enlighten.bean

/**
 * description:电台专辑列表
 */
data class ParentsClassRadioAlbumBean(

    var vipLevel: Int = 0,

    var _id: String = "",

    //封面地址
    var cover: String = "",

    //时长
    var duration: String = "",

    var md5: String = "",

    var name: String = "",

    //播放次数
    var playCount: Int = 0,

    var radioUrl: String = "",

    var url: String = ""
)
