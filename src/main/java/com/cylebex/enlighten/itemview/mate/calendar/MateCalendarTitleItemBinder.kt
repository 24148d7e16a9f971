/*
 * Renders a calendar section header by writing the bean's year and month into tv_calendar_title.
 * For example, year Y and month M produce "Y 年 M 月". Both values are printed as stored, with no
 * padding or offset.
 */
package com.cylebex.enlighten.itemview.mate.calendar

import android.widget.TextView

import androidx.annotation.LayoutRes

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MateCalenderTitleBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class MateCalendarTitleItemBinder : BaseItemViewBinder<MateCalenderTitleBean>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: MateCalenderTitleBean) {
        val tvTitle=holder.getView<TextView>(R.id.tv_calendar_title)
        tvTitle.text="${item.year} 年 ${item.month} 月"
    }

    @LayoutRes
    override fun getLayoutId() = R.layout.item_mate_calendar_title
}
