/*
 * Callback for taps on a calendar day, with an event name.
 */
package com.cylebex.enlighten.itemview.crm

import com.cylebex.enlighten.bean.crm.CrmCalenderBean

/**
 * 点击日历条目
 */
interface OnCalendarItemClickListener {
    fun onCalendarItemClick(item: CrmCalenderBean, eventName: String)
}
