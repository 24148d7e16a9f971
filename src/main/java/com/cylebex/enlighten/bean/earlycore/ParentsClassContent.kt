/*
 * Holds one content entry with level, integer lock and new flags, and an optional PlayerModel;
 * every field has a default.
 */
package com.cylebex.enlighten.bean.earlycore

import com.cylebex.videoplayer.PlayerModel

data class ParentsClassContent(
    var _id: String = "",
    var level: Int = 0,
    var showNew: Int = 0,
    var categoryId: String = "",
    var isLock: Int = 0,
    var video: PlayerModel? = null,
    var isLast: Boolean? = false
)
