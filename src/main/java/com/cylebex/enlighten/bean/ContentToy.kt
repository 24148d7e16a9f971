package com.cylebex.enlighten.bean

/**
 * 介绍：玩具内容的bean
 */
data class ContentToy(
        var bgImg: String? = null, //背景图
        var img: String? = null, //item图
        var subTitle: String? = null, //副标题
        var title: String? = null, //标题
        var url: String? = null, //链接
        var video: Content? = null,  //视频信息
        var type: String? = null//内容类型
)
