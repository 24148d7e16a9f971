package com.cylebex.enlighten.bean

/**
 * 促销活动
 */
data class Promotion(
    var promotionId: Long, // 促销活动ID
    var title: String, // 标题
    var startDate: Long, // 开始时间
    var endDate: Long, // 结束时间
    var countDownStr: String? = null, // 剩余时间字符串
    var isEnd: Boolean = false, // 是否已结束
    var isStart: Boolean = false, // 是否已开始
    var cps: List<GoodCpsItemBean>?// 商品列表
)
