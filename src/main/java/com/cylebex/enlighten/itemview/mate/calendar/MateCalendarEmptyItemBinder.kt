/*
 * Renders the calendar's placeholder cell by inflating item_mate_calendar_empty; nothing is read
 * from MateCalenderEmptyBean, so every instance looks the same.
 */
package com.cylebex.enlighten.itemview.mate.calendar

import androidx.annotation.LayoutRes

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MateCalenderEmptyBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class MateCalendarEmptyItemBinder : BaseItemViewBinder<MateCalenderEmptyBean>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: MateCalenderEmptyBean) {
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.item_mate_calendar_empty
}
