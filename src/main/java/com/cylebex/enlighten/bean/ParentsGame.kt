/*
 * Pairs a nullable, mutable list of game items with a nullable VIP flag.
 */
package com.cylebex.enlighten.bean

data class ParentsGame(var album: MutableList<GameItem>?, val isVip: Boolean?)
