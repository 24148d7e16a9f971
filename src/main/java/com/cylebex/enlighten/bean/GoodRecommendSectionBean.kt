package com.cylebex.enlighten.bean

/**
 * Describe: 推荐列表
 */
data class GoodRecommendSectionBean(var list: List<GoodRecommendItemBean>)
