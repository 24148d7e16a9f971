/*
 * Holds one music theme's type, id, display texts, album items, course count and VIP data.
 */
package com.cylebex.enlighten.bean

import com.cylebex.enlighten.bean.gallery.AlbumItem

/**
 * Every property has a default, so the class can be built with no arguments; _musicType starts
 * empty and _items starts as an empty list, while every other field starts as null.
 */
data class EarlyEduMusic(
    var _musicType: String = "",//'对应的类型(stroy，music ，animal；plant)'
    var _id: String? = null,//主题id,
    var img: String? = null,
    var name: String? = null,
    var cover: String? = null,  //专辑封面
    var bkColor: String? = null,//专辑背景色
    var subTitle: String? = null,//专辑副标题
    var album: List<AlbumItem>? = null,
    var count: Int? = null,  //一个主题里面课程的个数
    var isVip: Boolean? = null,//是否是会员专享
    var vipLevel: Int? = null,//VIP等级
    var albumCategoryId: String? = null,

    var isShowAge: Int? = null, //是否显示年龄段，1是显示，对应isShowAge
    var categoryName: String? = null,//音乐栏的标题
    var _items: ArrayList<Any> = arrayListOf(),




    var backTop: String? = null



    ,var firstItem: Boolean? = null
    )
