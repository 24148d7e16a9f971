/*
 * Adapts a center lesson entry to the shared lesson row: each override hands one field of
 * CrmLessonListItemInnerBean to ScheduleCenterLessonItemBinder, turning null text into "", and
 * isGroupNoFitAge also reads global booking state from DataSingleton.
 */
package com.cylebex.enlighten.itemview.crm

import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import com.cylebex.enlighten.bean.crm.CrmLessonListItemInnerBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.bean.crm.getCrmCourseCodeBackDrawable
import com.cylebex.enlighten.itemview.common.OnCenterLessonItemClickListener
import com.cylebex.enlighten.itemview.common.ScheduleCenterLessonItemBinder

class CrmCenterLessonItemBinder(

    pageName: String,
    onCrmCenterLessonItemClickListener: OnCenterLessonItemClickListener<CrmLessonListItemInnerBean>) : ScheduleCenterLessonItemBinder<CrmLessonListItemInnerBean>(pageName, onCrmCenterLessonItemClickListener) {

    override fun ableAge(item: CrmLessonListItemInnerBean): Boolean {
       return item.ableAge
    }

    override fun ableLineUp(item: CrmLessonListItemInnerBean): Boolean {
        return item.ableLineUp
    }

    override fun getCourseCode(item: CrmLessonListItemInnerBean): String {
        return item.courseCode ?: ""
    }

    override fun getCourseCodeBackDrawable(item: CrmLessonListItemInnerBean): ShapeDrawable {
        // The course code, possibly null, goes to the extension that builds the colored code
        // background.
        return item.courseCode.getCrmCourseCodeBackDrawable()
    }

    override fun getCourseName(item: CrmLessonListItemInnerBean): String {
        return item.courseName ?: ""
    }

    override fun getCourseTheme(item: CrmLessonListItemInnerBean): String? {
        return item.courseTheme
    }

    override fun getLessonStatus(item: CrmLessonListItemInnerBean): String {
        return item.lessonStatus ?: ""
    }

    override fun getTeacherInfo(item: CrmLessonListItemInnerBean): String {
        // Null and empty teacher names both become "".
        return if (TextUtils.isEmpty(item.primaryIns)) "" else item.primaryIns ?: ""
    }

    override fun getThemeDetail(item: CrmLessonListItemInnerBean): String {
        return item.themeDetail ?: ""
    }

    /**
     * An age mismatch is flagged only when it matters: booking is enabled in the center config,
     * the selected date is inside the reservation range and is not a holiday; an item with ableAge
     * true is never flagged.
     */
    override fun isGroupNoFitAge(item: CrmLessonListItemInnerBean): Boolean {
        return !ableAge(item) && DataSingleton.centerConfig.reservation.ableBook == 1 && DataSingleton.isReserveRange && !DataSingleton.currentIsHoliday
    }

    override fun isLast(item: CrmLessonListItemInnerBean): Boolean {
        return item.isLast
    }
}
