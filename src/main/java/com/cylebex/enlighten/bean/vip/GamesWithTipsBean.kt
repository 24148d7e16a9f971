/*
 * Wraps a nullable, reassignable list of untyped games; null and empty are different states.
 */
package com.cylebex.enlighten.bean.vip

data class GamesWithTipsBean(
        var games: List<Any>?
)
