package com.cylebex.enlighten.bean

/**
 * Search Fragment 榜单Item
 */
data class SearchBookBean (
    var group: String = "",
    var id: String = "",
    var name: String = "",
    var searchType: Int = 1
)
