/*
 * Mutable holder for category content; every field defaults to null or false.
 */
package com.cylebex.enlighten.bean.vip

import com.cylebex.enlighten.bean.NewBornItem
import com.cylebex.enlighten.bean.VipParentCategoryInfo

/**
 * A no-argument constructor yields an empty instance, so callers can set lists, the link and the
 * isVip flag later.
 */
data class VipGameCategoryInfo(
    var game: List<Game>? = null,
    var gameTips: List<GameTips>? = null,
    var preLink: String? = null,
    var isVip :Boolean = false,
    var newborns :List<NewBornItem>? =null,
    var videoDetail: List<VipParentCategoryInfo.Video>? = null)
