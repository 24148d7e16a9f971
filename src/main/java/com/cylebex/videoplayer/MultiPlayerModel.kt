package com.cylebex.videoplayer

/**
 * One tab of videos (a category) for the selector: its id, its name and its videos. isUnlock marks
 * a tab built from unlocked videos only. selected sits outside the constructor, so equals ignores
 * it and toggling a tab keeps it findable in lists.
 */
data class MultiPlayerModel(
    var _id: String?,
    var name: String?,
    var contents: List<PlayerModel>?,
    var isUnlock: Boolean = false
) {
    var selected = false
}
