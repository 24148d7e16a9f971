/*
 * Mutable holder of six integer settings, each defaulting when omitted, e.g. en 20, story 2.
 */
package com.cylebex.enlighten.bean

data class VipLockConfig(
    var en: Int = 20,
    var cn: Int = 10,
    var whiteNoise: Int = 10,
    var helloDay: Int = 5,
    var story: Int = 2,
    var default: Int = 2
)
