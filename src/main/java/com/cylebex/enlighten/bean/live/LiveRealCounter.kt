/*
 * Wraps one nullable Long counter, which has no default and must be passed explicitly.
 */
package com.cylebex.enlighten.bean.live

data class LiveRealCounter(
    var counter: Long?
)
