/*
 * Describes one live-room chat message and its sender, with text fields defaulting to empty
 * strings.
 */
package com.cylebex.enlighten.bean.live

data class LiveMessageItem(
    var type: String? = "",
    var msg: String? = "",
    var roomId: String? = "",
    var userId: String? = "",
    var userName: String? = "",
    var userAvatar: String? = "",
    var isAdmin: Boolean = false,
    var nameColor: String = "#ff8700"
)
