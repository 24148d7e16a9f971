package com.cylebex.enlighten.bean.live

/**
 * Only index is optional and mutable; every other field must be passed explicitly, even as null.
 */
data class LiveRoomGood(
    val isExplaining: Boolean?, //是否正在讲解
    val enable: Boolean?, //课程是否可售
    val _id: String?, //课程id
    val liveId: String?, //直播间id
    val title: String?, //课程标题
    val image: String?, //课程封面
    val url: String?,
    var index: Int? = null
)
