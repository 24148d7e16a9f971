/*
 * Holds a nullable title with a selected flag that can be changed in place.
 */
package com.cylebex.enlighten.bean

data class MusicIndicator(var title: String?, var selected: Boolean)
