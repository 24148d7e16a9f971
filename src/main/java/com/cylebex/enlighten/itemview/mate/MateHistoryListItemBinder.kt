/*
 * Adapts a history reservation item to the getters that ScheduleReserveItemBinder reads, and adds
 * three tap actions. History rows never report sign-in, leave or current-day, and most nullable
 * strings are turned into empty ones. The constructor passes the page name and the listener to the
 * base, together with two fixed true flags. When a holder is created, the evaluation and feedback
 * buttons are wired to companion functions. Those functions read the holder's bound item, start
 * the rating screen or a feedback page, and log an event under the binder's pageName.
 */
package com.cylebex.enlighten.itemview.mate

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.schedule.mate.CourseRatingActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.HistoryCourseInfo
import com.cylebex.enlighten.bean.MateReserveListItemBean
import com.cylebex.enlighten.bean.crm.getMateCourseCodeBackDrawable
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.itemview.common.OnReserveItemClickListener
import com.cylebex.enlighten.itemview.common.ScheduleReserveItemBinder
import com.cylebex.enlighten.util.startActivitySafely
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.UIUtils

class MateHistoryListItemBinder : ScheduleReserveItemBinder<MateReserveListItemBean> {
    constructor(pageName: String, itemClickListener: OnReserveItemClickListener<MateReserveListItemBean>) : super(pageName, itemClickListener, true, true)

    /**
     * Returns false for every item, whatever its state, so history rows never offer sign-in.
     */
    override fun isAbleSign(item: MateReserveListItemBean): Boolean {
        return false
    }

    /**
     * Returns false for every item, so leave is never offered here.
     */
    override fun isAbleLeave(item: MateReserveListItemBean): Boolean {
        return false
    }

    /**
     * Every history row is treated as not being on the current day.
     */
    override fun isCurrentDay(item: MateReserveListItemBean): Boolean {
        return false
    }

    override fun isFirst(item: MateReserveListItemBean): Boolean {
        return item.isFirst
    }

    /**
     * Joins the two times with a dash, for example "09:00" and "10:00" become "09:00-10:00".
     */
    override fun getTimeInterval(item: MateReserveListItemBean): String {
        return item.startTime + "-" + item.endTime
    }

    override fun getBabyName(item: MateReserveListItemBean): String {
        return item.babyName
    }

    override fun getCourseName(item: MateReserveListItemBean): String {
        return item.courseName ?: ""
    }

    override fun getCourseType(item: MateReserveListItemBean): String {
        return item.courseType ?: ""
    }

    override fun getCenterName(item: MateReserveListItemBean): String {
        return item.centerName
    }

    override fun getTeacherInfo(item: MateReserveListItemBean): String {
        return item.primaryIns
    }

    override fun getLessonStatus(item: MateReserveListItemBean): String {
        return item.lessonStatus
    }

    override fun getCourseCode(item: MateReserveListItemBean): String {
        return item.courseCode
    }

    override fun getCourseCodeBackDrawable(item: MateReserveListItemBean): ShapeDrawable {
        return getMateCourseCodeBackDrawable(item.courseTypeCode)
    }

    override fun getCourseTheme(item: MateReserveListItemBean): String {
        return item.courseTheme ?: ""
    }

    override fun getThemeDetail(item: MateReserveListItemBean): String {
        return item.themeDetail ?: ""
    }

    /**
     * An empty or null feedbackId yields an empty string; otherwise the id goes into the feedback
     * page URL, tagged with source HistoryClass.
     */
    override fun getFeedbackUrl(item: MateReserveListItemBean): String {
        return if (TextUtils.isEmpty(item.feedbackId)) "" else "https://app.company.example/static/message-center-spa/#/feedback?id=" + item.feedbackId + "&source=HistoryClass"
    }

    override fun evaluateEnable(item: MateReserveListItemBean): Boolean {
        return item.evaluateEnable
    }

    override fun evaluatHaved(item: MateReserveListItemBean): Boolean {
        return item.evaluatHaved
    }

    /**
     * Builds on the base holder and then adds the three buttons that history rows add.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseItemViewBinder.BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // The handlers are bound when the holder is created, so each reads the item that is bound
        // at the time of the tap.
        holder.getView<TextView>(R.id.tv_check_course_evaluation).setOnClickListener { v: View -> openCheckEvaluation(holder, this@MateHistoryListItemBinder, v) }
        holder.getView<TextView>(R.id.tv_course_evaluation).setOnClickListener { v: View -> openCourseEvaluation(holder, this@MateHistoryListItemBinder, v) }
        holder.getView<TextView>(R.id.tv_feedback).setOnClickListener { v: View -> openFeedback(holder, this@MateHistoryListItemBinder, v) }
        return holder
    }

    /**
     * These functions live in the companion, so they take the binder as an argument in order to
     * reach pageName.
     */
    companion object {
        /**
         * Opens the rating screen with key_course_has_rating set to true and logs
         * ClickLookEvaluate. A fast repeated tap returns early.
         */
        private fun openCheckEvaluation(holder: BaseItemViewBinder.BaseViewHolder, binder: MateHistoryListItemBinder, v: View) {
            if (UIUtils.isFastClick()) return
            val itemData = holder.itemData
            if (itemData != null && itemData is MateReserveListItemBean) {
                val intent = Intent(v.context, CourseRatingActivity::class.java)
                intent.putExtra("key_course_info", intent)
                // Copies the attendance, center, course, time, teacher and baby fields from the
                // row into the item that is passed to the rating screen.
                val info = HistoryCourseInfo.Item()
                info.attendanceId = itemData.attendenceId
                info.centerId = itemData.centerId
                info.courseCode = itemData.courseCode
                info.startTime = itemData.startTime
                info.endTime = itemData.endTime
                info.teacher = itemData.primaryIns
                info.babyName = itemData.babyName
                info.centerName = itemData.centerName
                info.babyId = itemData.babyId
                intent.putExtra("key_course_info", info)
                intent.putExtra("key_course_has_rating", true)
                intent.startActivitySafely(v.context)
                BuryDataManager.getInstance().eventUb(binder.pageName, "ClickLookEvaluate")
            }
        }

        /**
         * Builds the same course info as openCheckEvaluation, but sets key_course_has_rating to
         * false and logs ClickCourseEvaluate instead.
         */
        private fun openCourseEvaluation(holder: BaseItemViewBinder.BaseViewHolder, binder: MateHistoryListItemBinder, v: View) {
            if (UIUtils.isFastClick()) return
            val itemData = holder.itemData
            if (itemData != null && itemData is MateReserveListItemBean) {
                val intent = Intent(v.context, CourseRatingActivity::class.java)
                intent.putExtra("key_course_info", intent)
                val info = HistoryCourseInfo.Item()
                info.attendanceId = itemData.attendenceId
                info.centerId = itemData.centerId
                info.courseCode = itemData.courseCode
                info.startTime = itemData.startTime
                info.endTime = itemData.endTime
                info.teacher = itemData.primaryIns
                info.babyName = itemData.babyName
                info.centerName = itemData.centerName
                info.babyId = itemData.babyId
                intent.putExtra("key_course_info", info)
                intent.putExtra("key_course_has_rating", false)
                intent.startActivitySafely(v.context)
                BuryDataManager.getInstance().eventUb(binder.pageName, "ClickCourseEvaluate")
            }
        }

        /**
         * Hands the feedback URL, built from the row's feedbackId, to SchemeJumpUtil and logs
         * ClickCourseFeedback. Unlike the two evaluation handlers, this one has no fast-click
         * check.
         */
        private fun openFeedback(holder: BaseItemViewBinder.BaseViewHolder, binder: MateHistoryListItemBinder, v: View) {
            val itemData = holder.itemData
            if (itemData != null && itemData is MateReserveListItemBean) {
                SchemeJumpUtil.dealSchemeJump(v.context, "https://app.company.example/static/message-center-spa/#/feedback?id=" + itemData.feedbackId + "&source=HistoryClass")
                BuryDataManager.getInstance().eventUb(binder.pageName, "ClickCourseFeedback")
            }
        }
    }
}
