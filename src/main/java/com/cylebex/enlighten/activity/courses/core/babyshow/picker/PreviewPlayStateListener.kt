/*
 * Hides the holder's play icon while its player is playing and shows it again whenever playing
 * turns false, such as on pause.
 */
package com.cylebex.enlighten.activity.courses.core.babyshow.picker

import android.view.View
import androidx.media3.common.Player

class PreviewPlayStateListener(private val holder: AlbumPreviewActivity.PreviewAdapter.PreviewVpViewHolder) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            holder.ivVideoPlay.visibility = View.GONE
        } else {
            holder.ivVideoPlay.visibility = View.VISIBLE
        }
    }
}
