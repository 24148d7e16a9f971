/*
 * Combines the order details with the list of lesson cover groups.
 */
package com.cylebex.enlighten.bean.paywall

data class AnimListBean(
    //订单信息
    var order: AnimOrderBean?,
    //课程
    var mcLessons: List<AnimBigCoverBean>?,
)
