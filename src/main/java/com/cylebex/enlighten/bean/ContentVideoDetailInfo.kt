/*
 * Holds a video's detail data: tags, praise count, VIP level, description, cover, linked goods,
 * suitable age and media. Only namespace and the numeric fields are non-null, with empty or zero
 * defaults.
 */
package com.cylebex.enlighten.bean

data class ContentVideoDetailInfo(
    var tag: List<String>? = null,  //标签
    var tagColor: List<String>? = null,
    var totalPraise: Long = 0L,
    var vipLevel: Int = 0,
    var _id: String? = null,
    var namespace: String = "",
    var title: String? = null,
    var des: String? = null, // 简介
    var cover: String? = null, // 封面
    var goodsDes: String? = null, //商品描述
    var goodsImage: String? = null, //商品图片
    var goodsUrl: String? = null, //商品地址
    var age: String? = null,    //适合年龄
    var ageColor: String? = null,
    var isPraise: Int = 0,   // 是否喜欢该视频
    var commonMedia: CommonMedia? = null
)
