/*
 * Wraps a non-null list of GuessCommodity entries in one data field.
 */
package com.cylebex.enlighten.bean.earlycore

import com.cylebex.enlighten.bean.GuessCommodity

data class TodayBuyershow(
    var data: List<GuessCommodity>
)
