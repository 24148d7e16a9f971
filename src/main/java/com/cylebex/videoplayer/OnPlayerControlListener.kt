/*
 * Callbacks for player control actions; each method has an empty default body, so implementers
 * override only the events they handle.
 */
package com.cylebex.videoplayer

interface OnPlayerControlListener {

    fun onStartFullScreen() {}

    fun onStopFullScreen() {}

    fun onReplay(type: Int) {}

    fun onSelect(index: Int, playerModel: PlayerModel, position: Int) {}

    fun onAnchor(anchor: Int) {}

    fun onNext(type: Int, playerModel: PlayerModel) {}

    fun onPrevious(type: Int, playerModel: PlayerModel) {}

    fun onFavClick(playerModel: PlayerModel?) {}

}
