package com.cylebex.enlighten.activity.courses.tio.music

import android.text.TextUtils
import com.cylebex.enlighten.bean.paywall.MusicItem
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.toMusicItem

/**
 * True only when the global player is in album mode, its current track matches this item's album
 * type, album id and _id, and play is true.
 */
fun MusicItem.isAlbumMusicPlaying(currentGlobalMusicInfo: GlobalMusicInfo, play: Boolean): Boolean {
    if (currentGlobalMusicInfo.typeEnum === PlayTypeEnum.TIO_MUSIC_ALBUM) {
        val currentMusicItem = currentGlobalMusicInfo.toMusicItem()
        return TextUtils.equals(currentMusicItem?.albumType, albumType)
                && TextUtils.equals(currentMusicItem?.albumId, albumId)
                && TextUtils.equals(currentMusicItem?._id, _id)
                && play
    }
    return false
}
