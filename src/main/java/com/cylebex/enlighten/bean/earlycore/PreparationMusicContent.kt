/*
 * Pairs a nullable album with integer lock and experience flags, without defaults.
 */
package com.cylebex.enlighten.bean.earlycore

import com.cylebex.enlighten.bean.VipMusicDetailInfo

data class PreparationMusicContent(
    val isLock: Int,
    val isExperience: Int,
    val music: VipMusicDetailInfo.Album?
)
