/*
 * Groups one lesson date with its list, which may be null.
 */
package com.cylebex.enlighten.bean

data class MateReserveOrHistoryListBean(
        var lessonDate: String,
        var list: List<MateReserveListItemBean>?
)
