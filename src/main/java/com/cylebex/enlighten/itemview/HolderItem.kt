/*
 * Holds an optional width and height, where 0 means no override.
 */
package com.cylebex.enlighten.itemview

data class HolderItem(val width: Int = 0, val height: Int = 0)
