/*
 * Binds a month header row in the calendar list by writing the bean's year and month into one
 * title text, with the unit characters 年 and 月 after each number.
 */
package com.cylebex.enlighten.itemview.crm.calendar

import android.annotation.SuppressLint
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.crm.CrmCalenderTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * Description: 日历月份标题
 */
class CrmCalendarTitleItemBinder() : BaseItemViewBinder<CrmCalenderTitleBean>() {
    override fun getLayoutId() = R.layout.item_mate_calendar_title

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: CrmCalenderTitleBean) {
        val tvTitle: TextView = holder.getView(R.id.tv_calendar_title)
        tvTitle.text = "${item.year} 年 ${item.month} 月"
    }
}
