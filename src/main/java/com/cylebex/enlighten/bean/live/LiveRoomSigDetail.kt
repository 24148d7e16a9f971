/*
 * Carries a live room's title, cover, userSig, liveUrl and LiveListBean entry, and any of them may
 * be null.
 */
package com.cylebex.enlighten.bean.live

import com.cylebex.enlighten.bean.LiveListBean

data class LiveRoomSigDetail(
    val title: String?,
    val cover: String?,
    val userSig: String?,
    val liveUrl: String?,
    val live: LiveListBean?
)
