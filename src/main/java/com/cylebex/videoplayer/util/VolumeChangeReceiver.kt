package com.cylebex.videoplayer.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import kotlin.math.abs

/**
 * Description : 监听媒体音量键变化。The callback gets whether the volume went up, by how many steps,
 * and whether the system is Flyme (whose key presses move by a reported step count).
 */
class VolumeChangeReceiver(private val onVolumeChange: (isVolume: Boolean, diffVolume: Int, isFlyme: Boolean) -> Unit) : BroadcastReceiver() {

    companion object {
        const val action = "android.media.VOLUME_CHANGED_ACTION"
        private const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
        private const val EXTRA_VOLUME_STREAM_VALUE = "android.media.EXTRA_VOLUME_STREAM_VALUE"
        private const val EXTRA_PREV_VOLUME_STREAM_VALUE = "android.media.EXTRA_PREV_VOLUME_STREAM_VALUE"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != action) return
        if (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) != AudioManager.STREAM_MUSIC) return
        val volume = intent.getIntExtra(EXTRA_VOLUME_STREAM_VALUE, 0)
        val prevVolume = intent.getIntExtra(EXTRA_PREV_VOLUME_STREAM_VALUE, 0)
        // An unchanged value (the key pressed at either end of the range) is ignored.
        if (volume == prevVolume) return
        val isFlyme = Build.DISPLAY?.contains("Flyme", true) == true
        onVolumeChange(volume > prevVolume, abs(volume - prevVolume), isFlyme)
    }
}
