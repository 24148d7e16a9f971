/*
 * Callback for a video click; fromClick is passed through with the model.
 */
package com.cylebex.enlighten.itemview

import com.cylebex.videoplayer.PlayerModel

interface OnClickVideoListener {
    fun onClick(playerModel: PlayerModel, fromClick: Boolean)
}
