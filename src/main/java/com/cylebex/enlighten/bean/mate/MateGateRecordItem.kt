/*
 * One gate record row, pairing a member code with the time it was used.
 */
package com.cylebex.enlighten.bean.mate

data class MateGateRecordItem(
    val memberCode: String?,
    val useTime: String?
)
