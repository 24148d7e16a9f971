package com.cylebex.enlighten.bean

/**
 * Search Fragment 搜索热点&大家都在搜
 * 大家都在搜
 */
data class SearchRecommendation (
    var title: String,
    var list: List<SearchRecommendationItem>?
)
