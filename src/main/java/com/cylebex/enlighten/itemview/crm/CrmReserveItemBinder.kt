/*
 * Adapts a reservation record to the shared ScheduleReserveItemBinder row: most overrides pass one
 * field through, null texts become "", and the leave and sign-in permissions come from the center
 * config in DataSingleton. isHistory and isHistoryTab are passed to the base class.
 */
package com.cylebex.enlighten.itemview.crm

import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import com.cylebex.enlighten.bean.crm.CrmReserveListItemBean
import com.cylebex.enlighten.bean.crm.DataSingleton
import com.cylebex.enlighten.bean.crm.getCrmCourseCodeBackDrawable
import com.cylebex.enlighten.itemview.common.OnReserveItemClickListener
import com.cylebex.enlighten.itemview.common.ScheduleReserveItemBinder
import com.cylebex.enlighten.util.appendQueryStr

class CrmReserveItemBinder(
    pageName: String,
    itemClickListener: OnReserveItemClickListener<CrmReserveListItemBean>,
    isHistory: Boolean = false,
    isHistoryTab: Boolean = false) :
    ScheduleReserveItemBinder<CrmReserveListItemBean>(pageName, itemClickListener, isHistory, isHistoryTab) {
    override fun getBabyName(item: CrmReserveListItemBean): String {
        return item.babyName
    }

    override fun getCenterName(item: CrmReserveListItemBean): String {
        return  item.centerName
    }

    override fun getCourseCode(item: CrmReserveListItemBean): String {
       return item.courseCode
    }

    override fun getCourseCodeBackDrawable(item: CrmReserveListItemBean): ShapeDrawable {
        return item.courseCode.getCrmCourseCodeBackDrawable()
    }

    override fun getCourseName(item: CrmReserveListItemBean): String {
       return item.courseName ?: ""
    }

    override fun getCourseTheme(item: CrmReserveListItemBean): String {
       return item.courseTheme ?: ""
    }

    override fun getCourseType(item: CrmReserveListItemBean): String {
        return  item.courseType
    }

    override fun getFeedbackUrl(item: CrmReserveListItemBean): String {
        // A null or empty url gives ""; otherwise a source query is appended, history lists using
        // the history-course source and others the center feedback source.
        return if (item.feedbackUrl.isNullOrEmpty())  "" else item.feedbackUrl?.appendQueryStr(if (isHistory)  "source=MiniReservaitonHistoryCourse" else  "source=CenterCourseFeedback") ?: ""
    }

    override fun getLessonStatus(item: CrmReserveListItemBean): String {
        return item.lessonStatus
    }

    override fun getTeacherInfo(item: CrmReserveListItemBean): String {
        return if (TextUtils.isEmpty(item.primaryIns)) "" else item.primaryIns
    }

    override fun getThemeDetail(item: CrmReserveListItemBean): String {
        return item.themeDetail ?: ""
    }

    override fun getTimeInterval(item: CrmReserveListItemBean): String {
        return "${item.startTime}-${item.endTime}"
    }

    override fun isAbleLeave(item: CrmReserveListItemBean): Boolean {
        // Leave is offered when the center sets any nonzero ableLeave, or whatever that setting
        // is, when courseType is "course".
        return  (DataSingleton.centerConfig.reservation.ableLeave != 0 || item.courseType == "course")
    }

    override fun isAbleSign(item: CrmReserveListItemBean): Boolean {
        // Sign-in depends only on the center setting, never on the item.
        return  DataSingleton.centerConfig.reservation.ableSign != 0
    }

    override fun isCurrentDay(item: CrmReserveListItemBean): Boolean {
        return item.isCurrentDay
    }

    override fun isFirst(item: CrmReserveListItemBean): Boolean {
        return item.isFirst
    }
}
