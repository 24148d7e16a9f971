/*
 * state and deadline are nullable but must still be passed; isForever defaults to 0.
 */
package com.cylebex.enlighten.bean.paywall

data class TioOrderInfo(
        var state: String?,
        var isForever: Int = 0,
        var deadline: String?
)
