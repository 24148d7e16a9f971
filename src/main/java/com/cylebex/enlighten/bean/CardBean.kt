/*
 * Introduction strings plus theme entries, each defaulting to a fresh empty mutable list.
 */
package com.cylebex.enlighten.bean

data class CardBean(
    var introduction: MutableList<String> = ArrayList(),
    var theme: MutableList<ThemeBean> = ArrayList()
)
