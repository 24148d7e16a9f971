package com.cylebex.enlighten.bean

/**
 * description:智能播放列表
 */
data class ParentsClassRadioBean(

    var vipLeve: Int = 0,
    //音频类型
    var type: String = "",
    var _id: String = "",
    //图片url
    var img: String = "",
    //名字
    var name: String = "",
    var album: MutableList<ParentsClassRadioAlbumBean> = ArrayList<ParentsClassRadioAlbumBean>(),
    var count: Int = 0,
    //专辑id
    var albumCategoryId: String = "",

    var isShowAge: Int =0,

    //专辑名称
    var categoryName: String = ""
)
