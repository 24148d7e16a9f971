package com.cylebex.enlighten.bean

/**
 * Search Fragment 搜索热点&大家都在搜
 * 热搜
 */
data class SearchHotKeyWordsData (
    var hotSearchKeyword: List<SearchHotKeyItem>?,
    var searchRecommendation: SearchRecommendation?
)
