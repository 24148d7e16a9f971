/*
 * Holds two URL strings for an icon, both empty by default.
 */
package com.cylebex.enlighten.bean

data class MallTabIcon(
    var iconUrl: String = "",
    var imgUrl: String = ""
)
