/*
 * Holds one gallery album's display settings with a mutable, nullable item list and main category
 * name.
 */
package com.cylebex.enlighten.bean.gallery

/**
 * Generated equality compares all eight fields, so changing album or albumType changes equality.
 */
data class Album(
        val _id: String,
        val name: String,
        val cover: String,
        val showType: Int?,         //显示模式
        val isVip: Boolean,         //是否为 VIP 专有
        val bkColor: String,
        var album: MutableList<AlbumItem>?,
        var albumType:String?   = null  //主分类名
)
