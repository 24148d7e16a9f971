package com.cylebex.enlighten.bean

/**
 * Describe: 推荐 Bean
 */
data class GoodRecommendItemBean(var imgUrl: String,
                                 var url: String,
                                 var title: String,
                                 var id: String,
                                 var bannerUrl: String?,
                                 var homePic: String,
                                 var isFirst: Boolean = false,
                                 var isLast: Boolean = false,
                                 var fromHome: Boolean = false)
