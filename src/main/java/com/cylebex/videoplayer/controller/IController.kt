/*
 * Contract for a player controller view: the player pushes state in through the update and set
 * methods, and user actions flow back out through the IControllerCallback given to setCallback.
 * Every member except setCallback and callback has an empty default body, so implementers override
 * only what they display.
 */
package com.cylebex.videoplayer.controller

import android.view.View
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.PlayerModel
import com.cylebex.videoplayer.ScreenCastDeviceInfo

interface IController {

    fun addCustomTitleButton(view: View, index: Int) {

    }

    fun removeCustomTitleButton(view: View) {

    }

    fun show() {}

    fun setCallback(callback: IControllerCallback)

    val callback: IControllerCallback?

    fun updateCover(cover: String) {}
    fun updateTitle(title: String) {}
    fun updateVideoProgress(current: Long, duration: Long) {}

    fun updatePlayState(playState: Int) {}

    fun setAnchor(anchorList: List<Int>) {}

    fun setPlayerInfoList(playerInfoList: List<PlayerInfo>?) {}

    fun setDeviceList(devices: List<ScreenCastDeviceInfo>?) {}

    //开启、关闭 收藏
    fun operateFavorite(add: Boolean) {}

    fun updatePlayerModel(playerModel: PlayerModel) {}

    fun hide() {}

    fun release() {}
}
