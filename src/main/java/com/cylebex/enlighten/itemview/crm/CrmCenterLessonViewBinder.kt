/*
 * Binds one time slot of center lessons, registering CrmCenterLessonItemBinder for the slot's
 * inner list and joining its start and end times with a hyphen.
 */
package com.cylebex.enlighten.itemview.crm

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.bean.crm.CrmLessonListItemBean
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener
import com.cylebex.enlighten.itemview.common.ScheduleCenterLessonViewBinder

class CrmCenterLessonViewBinder(private val pageName: String, private val onCrmCenterLessonItemClickListener: OnCenterLessonItemClickListener<CrmLessonListItemInnerBean>) : ScheduleCenterLessonViewBinder<CrmLessonListItemBean>() {
    override fun registerAdapter(adapter: MultiTypeAdapter) {
        adapter.register(CrmLessonListItemInnerBean::class.java, CrmCenterLessonItemBinder(pageName, onCrmCenterLessonItemClickListener))
    }

    /**
     * 获得item的数据
     */
    override fun getItemListDefineLast(item: CrmLessonListItemBean): List<Any> {
        // isLast is set in place on the bean's own list; with three entries only index 2 is
        // marked, and an empty list is returned unmarked.
        val list =  item.list
        if (list.isNotEmpty()) {
           list.last().isLast = true
        }
        return list
    }

    override fun getTimeInterval(item: CrmLessonListItemBean): String {
        return "${item.startTime}-${item.endTime}"
    }
}
