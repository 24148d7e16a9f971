package com.cylebex.enlighten.bean

/**
 * Search Fragment 搜索热点
 * 热搜
 */
data class SearchHotKeys (
    var data: List<SearchHotKeyItem>
)
