/*
 * Callback for calendar day taps, receiving the tapped day and an event name.
 */
package com.cylebex.enlighten.itemview.mate

import com.cylebex.enlighten.bean.MateCalenderBean

interface OnCalendarItemClickListener {
    fun onCalendarItemClick(item: MateCalenderBean, eventName: String)
}
