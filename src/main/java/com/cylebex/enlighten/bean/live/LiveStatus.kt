/*
 * Holds the two status strings: one for live now and one for reservation.
 */
package com.cylebex.enlighten.bean.live

object LiveStatus {
    //  直播中
    const val LIVE = "live"
    //预约
    const val RESERVATION = "reservation"
}
