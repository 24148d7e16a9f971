package com.cylebex.enlighten.bean

/**
 * 直播列表实体类
 */

data class LiveListBean constructor(
    var admin: List<String> = ArrayList(),
    var status: String = "",
    var _id: String = "",
    var title: String = "",
    var actor: String = "",
    var description: String = "",
    var cover: String = "",
    var bannerKey: String = "",
    var streamName: String = "",
    var entryCover: String = "",
    var notification: String = "",
    var counter: Long = 0,
    var starCounter: Long = 0,
    val shutUpTime: Int = 0,  //0为不禁言，其他禁言
    //预约相关字段
    val reservationCover: String = "", //预约直播封面图
    val reservationCounter: Long = 0,//预约直播人数
    val isReserved: Boolean = false, //是否已经被预约
    val reservationStartDate: String = "", //预约直播开始时间

    //额外添加，来标识列表中是否是最后一个Cell
    var isLast: Boolean = false


)
