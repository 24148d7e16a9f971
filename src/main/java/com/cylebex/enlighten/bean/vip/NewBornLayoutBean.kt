/*
 * Holds optional newborn items, plus a back-to-top resource and a top margin that are both null by
 * default.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.NewBornItem

data class NewBornLayoutBean(
        var newborns: List<NewBornItem>?,
        var backTopResource: Int? = null, //返回顶部视图
        var topMargin: Int? = null //顶部Margin
)
