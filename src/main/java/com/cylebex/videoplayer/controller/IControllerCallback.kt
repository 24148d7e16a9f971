/*
 * Events a controller reports back to the player: playback commands, seeking, speed, screen-cast
 * start and stop, favourites, mute, timer and play-mode changes. Every method has an empty default
 * body, so a listener overrides only the events it handles, and onStartScreenCast defaults
 * hasConnected to false.
 */
package com.cylebex.videoplayer.controller

import com.cylebex.common.view.IconFontTextView
import com.cylebex.videoplayer.BackType
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.ScreenCastDeviceInfo

interface IControllerCallback {
    fun onPrevious() {}
    fun onNext() {}
    fun onPause() {}
    fun onResume() {}
    fun onReplay() {}
    fun onRetry() {}
    fun onStartScreenCast(device: ScreenCastDeviceInfo, hasConnected: Boolean = false) {}
    fun onStopScreenCast(position: Long) {}
    fun onClickFavorite() {}
    fun onSpeedChange(speed: Float) {}
    fun onAnchor(anchor: Int) {}
    fun onSeekTo(position: Int) {}
    fun onBackPressed(type: BackType) {}
    fun onSwitchPlayMode(requestPlayMode: Int) {}
    fun onMuteClick(icon: IconFontTextView) {}
    fun onTimerChanged(minute: Int) {}
    fun onPlayerInfoChange(playerInfo: PlayerInfo) {}
    fun onPlayerModelChange(playerModel: PlayerModel) {}
}
