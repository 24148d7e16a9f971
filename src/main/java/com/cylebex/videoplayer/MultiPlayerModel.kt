package com.cylebex.videoplayer

/**
 * One tab of videos (a category) for the selector: its id, its name and its videos. forceTab shows
 * the tab strip even for a single tab. selected sits outside the constructor, so equals ignores it
 * and toggling a tab keeps it findable in lists.
 */
data class MultiPlayerModel(
    var _id: String?,
    var name: String?,
    var contents: List<PlayerModel>?,
    var forceTab: Boolean = false
) {
    var selected = false
}
