/*
 * Carries an optional name, id and image, plus a vipLevel that defaults to 0.0.
 */
package com.cylebex.enlighten.bean.vip

data class GameTips(
        var name: String? = null,
        var _id: String? = null,
        var img: String? = null,
        var vipLevel: Double = 0.0
)
