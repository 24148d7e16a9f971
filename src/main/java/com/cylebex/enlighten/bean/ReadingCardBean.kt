package com.cylebex.enlighten.bean

/**
 * Description: 阅读卡片
 */
data class ReadingCardBean(
    var introduction: List<String> = arrayListOf(),
    var theme: List<ReadingThemeBean> = arrayListOf()
)
