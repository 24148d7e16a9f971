/*
 * Every field has a default, so Game() builds with null strings and vipLevel 0.
 */
package com.cylebex.enlighten.bean.vip

data class Game(
    var name: String? = null,
    var _id: String? = null,
    var img: String? = null,
    var vipLevel: Int = 0
)
