/*
 * Order details whose string fields default to empty and whose renewAmount defaults to null.
 */
package com.cylebex.enlighten.bean.paywall

data class AnimOrderBean(
    // 购买状态
    var state: String = "",
    //有效期
    var deadline: String = "",
    //价格
    var renewAmount: Long? = null,
    //续费链接
    var renewUrl: String = "",
)
