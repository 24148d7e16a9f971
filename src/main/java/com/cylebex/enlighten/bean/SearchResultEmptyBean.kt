package com.cylebex.enlighten.bean

/**
 * 搜索无结果 标题
 */
data class SearchResultEmptyBean(var word: String = "")
