package com.cylebex.enlighten.bean

/**
 * Search - 什么都没有了 item
 * true 展示 false 不展示
 */
data class SearchNothingData (
    var showTag: Boolean
)
