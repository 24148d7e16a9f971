/*
 * Binds one time slot of lessons. It formats the slot's time range, flags the slot's last lesson,
 * and sets up the inner adapter so that every lesson row uses either the booking row binder or the
 * exchange row binder, chosen by isExchangeList.
 */
package com.cylebex.enlighten.itemview.mate

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.bean.MateLessonListItemBean
import com.cylebex.enlighten.bean.MateLessonListItemInnerBean
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener
import com.cylebex.enlighten.itemview.common.ScheduleCenterLessonViewBinder

/**
 * @Description 行行行约课列表
 */
class MateCenterCourseItemBinder(
    private val isExchangeList: Boolean,
    private val onItemCourseListListener: OnCenterLessonItemClickListener<MateLessonListItemInnerBean>
) : ScheduleCenterLessonViewBinder<MateLessonListItemBean>() {
    /**
     * Joins the start and end with a hyphen and no spaces.
     */
    override fun getTimeInterval(item: MateLessonListItemBean) = "${item.startTime}-${item.endTime}"

    override fun getItemListDefineLast(item: MateLessonListItemBean): List<Any> {
        // Changes the beans in place and returns the same list; an empty list is returned
        // untouched.
        return item.list.apply {
            if (isNotEmpty()) {
                last().isLast = true
            }
        }
    }

    override fun registerAdapter(adapter: MultiTypeAdapter) {
        // Both binders are registered for the same class, and the linker below picks one for every
        // row, ignoring item and position.
        adapter.register(MateLessonListItemInnerBean::class)
            .to(
                MateCenterCourseInnerItemBinder("", onItemCourseListListener),
                MateExchangeCourseInnerItemBinder(onItemCourseListListener)
            )
            .withKotlinClassLinker { _, _ ->
                //根据isExchangeList指定item绑定哪个viewBinder
                if (isExchangeList) {
                    MateExchangeCourseInnerItemBinder::class
                } else {
                    MateCenterCourseInnerItemBinder::class
                }
            }
    }
}
