/*
 * Holds a sender's name, avatar, command and message text, all nullable.
 */
package com.cylebex.enlighten.bean.live

data class CustomMessage(
    var userName: String? = null,
    var userAvatar: String? = null,
    var cmd: String? = null,
    var msg: String? = null
)
