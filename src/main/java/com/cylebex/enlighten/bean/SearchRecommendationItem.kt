package com.cylebex.enlighten.bean

/**
 * Search Fragment 搜索热点&大家都在搜
 * 大家都在搜Item
 */
data class SearchRecommendationItem (
    var name: String?,
    var type: String,
    var product: Product,
    var productId: Long,
    var productName: String?,
    var id: String,
    var pic: String,
    var url: String?
)
