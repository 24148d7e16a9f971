/*
 * Adapts MateReserveListItemBean to the accessor hooks of ScheduleReserveItemBinder, so the shared
 * reserve-row binder can render these items. Each override either returns one bean field or
 * derives a value from the bean's fields. Exchange availability also depends on
 * exchangeAbleBookConfig, which is held by the binder and applies to every item it binds.
 */
package com.cylebex.enlighten.itemview.mate

import android.graphics.drawable.ShapeDrawable

import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.crm.getMateCourseCodeBackDrawable
import com.cylebex.enlighten.itemview.common.OnReserveItemClickListener
import com.cylebex.enlighten.itemview.common.ScheduleReserveItemBinder

class MateReserveListItemBinder(pageName: String, itemClickListener: OnReserveItemClickListener<MateReserveListItemBean>) :
    ScheduleReserveItemBinder<MateReserveListItemBean>(pageName, itemClickListener) {
    /**
     * Defaults to 0, so exchange stays off until a caller sets it to 1; it is one value for the
     * whole list, not per item.
     */
    var exchangeAbleBookConfig: Int = 0
    override fun getBabyName(item: MateReserveListItemBean): String =
            item.babyName

    override fun getCenterName(item: MateReserveListItemBean): String =
            item.centerName

    override fun getCourseCode(item: MateReserveListItemBean): String =
            item.courseCode

    /**
     * The background shape is chosen from courseTypeCode, not from the courseCode text that
     * getCourseCode returns.
     */
    override fun getCourseCodeBackDrawable(item: MateReserveListItemBean): ShapeDrawable =
            item.courseTypeCode.getMateCourseCodeBackDrawable()

    /**
     * Null name, theme, type and theme detail fields become empty strings, so the base binder
     * always receives non-null text.
     */
    override fun getCourseName(item: MateReserveListItemBean): String =
            item.courseName ?: ""

    override fun getCourseTheme(item: MateReserveListItemBean): String =
            item.courseTheme ?: ""

    override fun getCourseType(item: MateReserveListItemBean): String =
            item.courseType ?: ""

    /**
     * Always empty for this item type; no feedback link is read from the bean.
     */
    override fun getFeedbackUrl(item: MateReserveListItemBean): String = ""

    override fun getLessonStatus(item: MateReserveListItemBean): String =
            item.lessonStatus


    override fun getTeacherInfo(item: MateReserveListItemBean): String =
            item.primaryIns

    override fun getThemeDetail(item: MateReserveListItemBean): String =
            item.themeDetail ?: ""

    /**
     * 上课时间段：startTime-endTime
     */
    override fun getTimeInterval(item: MateReserveListItemBean): String =
            "${item.startTime}-${item.endTime}"

    /**
     * 是否展示已有替换：exchangeFlag = 1
     * 已取消状态 lessonStatus = 1504002，也去隐藏已替换状态
     */
    override fun hasExchanged(item: MateReserveListItemBean): Boolean =
            item.exchangeFlag == 1 && item.lessonStatus != "1504002"

    /**
     * Offered only when the config is 1 and the item is not already exchanged: config 1 with
     * exchangeFlag 0 gives true, while exchangeFlag 1 gives false whatever the config.
     */
    override fun isAbleExchange(item: MateReserveListItemBean): Boolean =
            exchangeAbleBookConfig == 1 && item.exchangeFlag != 1

    override fun isAbleLeave(item: MateReserveListItemBean): Boolean =
            item.showLeaveButton

    override fun isCurrentDay(item: MateReserveListItemBean): Boolean =
            item.isCurrentDay()

    override fun isFirst(item: MateReserveListItemBean): Boolean =
            item.isFirst()

    /**
     * Always true, so signing is never restricted per item by this binder.
     */
    override fun isAbleSign(item: MateReserveListItemBean): Boolean = true
}
