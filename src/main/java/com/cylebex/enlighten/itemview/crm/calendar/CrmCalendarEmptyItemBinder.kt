/*
 * Binds a calendar filler cell that shows only its fixed layout and no data, because the bind step
 * leaves the view untouched.
 */
package com.cylebex.enlighten.itemview.crm.calendar

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.crm.CrmCalenderEmptyBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

/**
 * Description: 日历空日期, 对应itemBean -> CrmCalenderEmptyBean.kt
 */
class CrmCalendarEmptyItemBinder : BaseItemViewBinder<CrmCalenderEmptyBean>() {
    override fun getLayoutId() = R.layout.item_mate_calendar_empty

    override fun onBindViewHolder(holder: BaseViewHolder, item: CrmCalenderEmptyBean) {
        // do nothing
    }
}
