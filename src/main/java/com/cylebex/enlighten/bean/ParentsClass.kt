/*
 * Groups nullable read-only live and recorded lists with a mutable EarlyEduMusic.
 */
package com.cylebex.enlighten.bean

data class ParentsClass(
    val liveInfo: List<LiveListBean>?, // 直播
    val parentsVideoContents: List<ParentsClassItemBean>?, // 录播
    var parentsClass: EarlyEduMusic?
)
