/*
 * Binds one row of a schedule or reservation list, for any item type T, by asking subclass hooks
 * for each value and then setting texts, visibilities, backgrounds and click handlers on the row's
 * views. onBindViewHolder reads every value first, then shows the feedback and evaluation entries,
 * switches on the lesson status to choose the status label and the action buttons, and finally
 * fits the theme detail text into about five lines. Clicks go to the OnReserveItemClickListener,
 * and many displays and clicks also log an event through BuryDataManager under pageName. isHistory
 * picks the layout and the feedback source query, while isHistoryTab only labels events and the
 * root click.
 */
package com.cylebex.enlighten.itemview.common

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.util.ArrayMap
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.crm.getCrmLessonStatusBackground
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.appendQueryStr
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.Util

/**
 * Subclasses supply every field through the abstract hooks below and may override the open ones,
 * which default to false. pageName is the page name for every logged event, and itemClickListener
 * receives all clicks. isHistory is a var, so getLayoutId reads whatever value it holds when
 * called.
 */
abstract class ScheduleReserveItemBinder<T>(
        val pageName : String, val itemClickListener: OnReserveItemClickListener<T>,
        var isHistory: Boolean = false,
        private var isHistoryTab: Boolean = false) : BaseItemViewBinder<T>() {

    override fun getLayoutId(): Int {
        // The same view ids are looked up in onBindViewHolder whichever of these two layouts is
        // returned.
        return if (!isHistory) R.layout.item_crm_reserve_list_view else R.layout.item_crm_reserve_history_list_view
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: T) {
        // The base binding runs before this row's own views are filled.
        super.onBindViewHolder(holder, item)
        val tv_time_interval: TextView = holder.getView(R.id.tv_time_interval)
        val tv_tag: TextView = holder.getView(R.id.tv_tag)
        val tv_theme_label: TextView = holder.getView(R.id.tv_theme_label)
        val tv_status: TextView = holder.getView(R.id.tv_status)
        val tv_theme_title: TextView = holder.getView(R.id.tv_theme_title)
        val tv_theme_detail: TextView = holder.getView(R.id.tv_theme_detail)
        val tv_teacher: TextView = holder.getView(R.id.tv_teacher)
        val tv_center_name: TextView = holder.getView(R.id.tv_center_name)
        val tv_leave: TextView = holder.getView(R.id.tv_leave)
        val tv_reserve: TextView = holder.getView(R.id.tv_reserve)
        val tv_view_sign: TextView = holder.getView(R.id.tv_view_sign)
        val tv_crm_baby_name: TextView = holder.getView(R.id.tv_crm_baby_name)
        val group_detail: Group = holder.getView(R.id.group_detail)
        val tv_feedback: TextView = holder.getView(R.id.tv_feedback)
        val tv_queue: TextView = holder.getView(R.id.tv_queue)
        val group_theme_title: Group = holder.getView(R.id.group_theme_title)
        val tv_has_exchanged: TextView = holder.getView(R.id.tv_has_exchanged)
        val tv_exchange: TextView = holder.getView(R.id.tv_exchange)
        val cl_bottom :ConstraintLayout = holder.getView(R.id.cl_bottom)

        val tv_check_course_evaluation = holder.getView<TextView>(R.id.tv_check_course_evaluation)
        val tv_course_evaluation = holder.getView<TextView>(R.id.tv_course_evaluation)

        // Every hook is called once per bind, before any view is changed, and the click lambdas
        // below capture these values.
        val timeInterval = getTimeInterval(item)
        val isFirst = isFirst(item)
        val courseCode = getCourseCode(item)
        val course_name = getCourseName(item)
        val themePair = getCourseTheme(item)
        // Newlines become spaces so the theme reads as one line. A null theme stays null, and
        // TextUtils.isEmpty then hides the theme group.
        val course_theme = themePair?.replace("\n", " ")
        val feedbackUrl = getFeedbackUrl(item)
        val center_name = getCenterName(item)
        val crm_babyname = getBabyName(item)
        val lessonStatus = getLessonStatus(item)
        val currentDay = isCurrentDay(item)
        val courseType = getCourseType(item)
        val courseDe = getThemeDetail(item)
        val teacherInfo = getTeacherInfo(item)

        val ableSign = isAbleSign(item)
        val ableLeave = isAbleLeave(item)
        val ableExchange = isAbleExchange(item)

        val evaluateEnable = evaluateEnable(item)
        val evaluatHaved = evaluatHaved(item)

        tv_time_interval.text = timeInterval
        // The time header shows only when isFirst returns true for this item.
        tv_time_interval.visibility = if (isFirst) View.VISIBLE else View.GONE

        tv_tag.text = courseCode
        tv_tag.background = getCourseCodeBackDrawable(item)

        tv_theme_label.text = course_name
        tv_theme_title.text = course_theme
        group_theme_title.visibility = if (TextUtils.isEmpty(course_theme)) View.GONE else View.VISIBLE
        // The queue button is reset to hidden here, and only the lineUp branch of the status
        // switch shows it again.
        tv_queue.visibility = View.GONE

        // The bottom bar is hidden only when there is no feedback URL and evaluation is disabled.
        // Either one alone keeps it visible.
        cl_bottom.visibility = if (TextUtils.isEmpty(feedbackUrl) && !evaluateEnable) View.GONE else View.VISIBLE

        if (!TextUtils.isEmpty(feedbackUrl)) {
            // DisplayFeedback is logged on each bind that has a URL. Tab is taken from
            // isHistoryTab, not isHistory.
            BuryDataManager.getInstance().eventUb(pageName, "DisplayFeedback", ArrayMap<String, Any>().apply {
                put("CourseCode", courseCode)
                put("CourseName", course_name)
                put("Tab", if (isHistoryTab) "History" else "Reservation")
            })
            tv_feedback.visibility = View.VISIBLE
            tv_feedback.setOnClickListener {
                BuryDataManager.getInstance().eventUb(pageName, "ClickFeedback", ArrayMap<String, Any>().apply {
                    put("CourseCode", courseCode)
                    put("CourseName", course_name)
                    put("Tab", if (isHistoryTab) "History" else "Reservation")
                })
                // The source query differs between the reservation and history layouts and is
                // appended to the feedback URL before the scheme jump.
                SchemeJumpUtil.dealSchemeJump(holder.itemView.context, feedbackUrl.appendQueryStr(if (!isHistory) "source=CenterCourseFeedback" else "source=MiniReservaitonHistoryCourse"))
            }
        } else {
            tv_feedback.visibility = View.GONE
        }

        // When evaluation is enabled, exactly one of the two entries shows: the check entry if
        // evaluatHaved is true, otherwise the evaluate entry.
        if (evaluateEnable) {
            if (evaluatHaved) {
                tv_check_course_evaluation.visibility = View.VISIBLE
                tv_course_evaluation.visibility = View.GONE
                BuryDataManager.getInstance().eventUb(pageName, "DisplayLookEvaluate")
            } else {
                tv_check_course_evaluation.visibility = View.GONE
                tv_course_evaluation.visibility = View.VISIBLE
                BuryDataManager.getInstance().eventUb(pageName, "DisplayCourseEvaluate")
            }
        } else {
            tv_course_evaluation.visibility = View.GONE
            tv_check_course_evaluation.visibility = View.GONE
        }

        tv_center_name.text = center_name
        tv_crm_baby_name.text = crm_babyname
        tv_status.visibility = View.VISIBLE
        // Each word key shares a branch with a numeric key. Every branch sets the status text and
        // the visibility of leave, reserve, exchange and view-sign, so no state from a previous
        // bind carries over.
        when (lessonStatus) {
            "book", "1504001" -> {
                tv_status.text = "已预约"
                tv_reserve.text = "签到"
                // The gradient background is used only on the current day and grey otherwise.
                // Whether the button shows at all depends on ableSign further down.
                tv_reserve.setBackgroundResource(if (currentDay) R.drawable.shape_rect_gradient_ffbc00_ff8700_r16 else R.drawable.button_shader_gradient_grey)
                tv_view_sign.visibility = View.GONE

                BuryDataManager.getInstance().eventUb(pageName, "DisplaySign", ArrayMap<String, Any>().apply {
                    put("CourseCode", courseCode)
                    put("CourseName", course_name)
                })

                // For courseType "active" the leave button is labelled and logged as a cancel. The
                // click handler below chooses its event name by the same test.
                if (TextUtils.equals(courseType, "active")) {
                    tv_leave.text = "取消"
                    BuryDataManager.getInstance().eventUb(pageName, "DisplayCancel", ArrayMap<String, Any>().apply {
                        put("CourseCode", courseCode)
                        put("CourseName", course_name)
                    })
                } else {
                    BuryDataManager.getInstance().eventUb(pageName, "DisplayLeave", ArrayMap<String, Any>().apply {
                        put("CourseCode", courseCode)
                        put("CourseName", course_name)
                    })
                    tv_leave.text = "请假"
                }
                if (!ableSign) {
                    tv_reserve.visibility = View.GONE
                } else {
                    tv_reserve.visibility = View.VISIBLE
                }

                if (!ableLeave) {
                    tv_leave.visibility = View.GONE
                } else {
                    tv_leave.visibility = View.VISIBLE
                }

                // Exchange can appear only in the booked state, and only when isAbleExchange is
                // overridden to return true.
                tv_exchange.visibility = if (ableExchange) View.VISIBLE else View.GONE

            }
            "leave", "1504002" -> {
                tv_status.text = "已请假"
                tv_leave.visibility = View.GONE
                tv_reserve.visibility = View.GONE
                tv_exchange.visibility = View.GONE
                tv_view_sign.visibility = View.GONE
            }

            "absenteeism", "1504003" -> {
                tv_status.text = "已旷课"
                tv_leave.visibility = View.GONE
                tv_reserve.visibility = View.GONE
                tv_exchange.visibility = View.GONE
                tv_view_sign.visibility = View.GONE
            }

            "signIn", "1504007" -> {
                tv_status.text = "已签到"
                tv_leave.visibility = View.GONE
                tv_reserve.visibility = View.GONE
                tv_exchange.visibility = View.GONE
                // Signed-in is the only state that shows the view-sign button.
                tv_view_sign.visibility = View.VISIBLE
            }

            "lineUp", "1504004" -> {
                tv_status.text = "排队中"
                // Queueing is the only state that shows the queue button, whose click calls
                // onQueueCancelClick.
                tv_queue.visibility = View.VISIBLE
                tv_leave.visibility = View.GONE
                tv_reserve.visibility = View.GONE
                tv_exchange.visibility = View.GONE
                tv_view_sign.visibility = View.GONE
            }
            "lineUpFail", "1504005" -> {
                tv_status.text = "排队失败"
                tv_queue.visibility = View.GONE
                tv_leave.visibility = View.GONE
                tv_reserve.visibility = View.GONE
                tv_exchange.visibility = View.GONE
                tv_view_sign.visibility = View.GONE
            }
            "lineUpCancel", "1504006" -> {
                tv_status.text = "排队取消"
                tv_queue.visibility = View.GONE
                tv_leave.visibility = View.GONE
                tv_reserve.visibility = View.GONE
                tv_exchange.visibility = View.GONE
                tv_view_sign.visibility = View.GONE
            }
            "1504008" -> {
                tv_status.text = "换课取消"
                tv_queue.visibility = View.GONE
                tv_leave.visibility = View.GONE
                tv_reserve.visibility = View.GONE
                tv_view_sign.visibility = View.GONE
                tv_exchange.visibility = View.GONE
            }
            else -> {
                // An unknown or empty status hides the status label and every action button. The
                // queue button is still hidden from the earlier reset.
                tv_status.visibility = View.GONE
                tv_leave.visibility = View.GONE
                tv_reserve.visibility = View.GONE
                tv_view_sign.visibility = View.GONE
                tv_exchange.visibility = View.GONE
            }
        }

        // The exchanged marker depends only on hasExchanged, not on the lesson status.
        tv_has_exchanged.visibility = if (hasExchanged(item)) View.VISIBLE else View.GONE

        // The background comes from the status string through getCrmLessonStatusBackground. The
        // text colour is fixed for lineUpFail/1504005 and white for every other status.
        tv_status.background = holder.itemView.context.getDrawable(lessonStatus.getCrmLessonStatusBackground())
        tv_status.setTextColor(
                if (TextUtils.equals(lessonStatus, "lineUpFail") || TextUtils.equals(lessonStatus, "1504005"))
                    Util.parseColor("#e73801") else Util.parseResourceColor(R.color.white))

        tv_teacher.text = teacherInfo
        // Listeners are set again on every bind, replacing any earlier ones, so each click acts on
        // the item bound last. A reserve click logs ClickReserve and then calls onSignClick.
        tv_reserve.setOnClickListener {
            BuryDataManager.getInstance().eventUb(pageName,
                    "ClickReserve", ArrayMap<String, Any>().apply {
                put("CourseCode", courseCode)
                put("CourseName", course_name)
            })
            itemClickListener.onSignClick(item)
        }

        tv_view_sign.setOnClickListener {
            itemClickListener.onViewSignClick(item)
        }

        tv_leave.setOnClickListener {
            BuryDataManager.getInstance().eventUb(pageName, if (TextUtils.equals(courseType, "active")) "ClickCancel" else "ClickLeave", ArrayMap<String, Any>().apply {
                put("CourseCode", courseCode)
                put("CourseName", course_name)
            })
            itemClickListener.onLeaveClick(item)
        }

        tv_queue.setOnClickListener {
            itemClickListener.onQueueCancelClick(item)
        }

        holder.itemView.setOnClickListener {
            // A root click reports isHistoryTab together with the item.
            itemClickListener.onRootItemClick(isHistoryTab, item)
        }

        tv_exchange.setOnClickListener {
            itemClickListener.onExchangeItemClick(item)
        }

        // This runs after the status switch on purpose. Placed earlier, the switch would show
        // these buttons again. Exchange, feedback and evaluation are not affected by
        // shouldShowBtn.
        if (!itemClickListener.shouldShowBtn()) {
            tv_leave.visibility = View.GONE
            tv_reserve.visibility = View.GONE
            tv_view_sign.visibility = View.GONE
            tv_queue.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(courseDe)) {
            group_detail.visibility = View.VISIBLE
            // The available line width is the screen width less 64dp, in pixels.
            val screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(64f)
            val paintD = tv_theme_detail.paint

            val rect = Rect()
            // This measures the whole detail text as a single line with the TextView's own paint.
            // A width ratio of at most 5 means it fits in about five lines. For example, 4800px of
            // text over a 1000px width gives 4.8, so the text is shown whole.
            paintD.getTextBounds(courseDe, 0, courseDe.length, rect)
            val textWidth = rect.width()
            val singleChar = courseDe.substring(0, 1)
            paintD.getTextBounds(singleChar, 0, 1, rect)
            // The width of the first character is clamped to at least 1 so the estimate below
            // never divides by zero.
            val charWidth = rect.width().coerceAtLeast(1)
            if (1f * textWidth / screenWidth <= 5) {
                tv_theme_detail.text = courseDe
            } else {
                // Estimate the characters that fit in five lines, then shorten until the text with suffix fits
                var length = screenWidth / charWidth * 5
                // The estimate is capped at the text length. For example, a 1000px width with 40px
                // characters gives 25 × 5 = 125, but a 90-character text starts from 90.
                if (courseDe.length <= length) {
                    length = courseDe.length
                }
                // The loop tries prefixes from longest to shortest. Each candidate is the prefix
                // plus the ellipsis-and-label suffix, measured with 9dp added. The first candidate
                // within 4.9 lines' worth of width is used, which leaves room so the suffix is not
                // wrapped away.
                for (i in length downTo 1) {
                    val con = courseDe.substring(0, i) + "...      查看全部"
                    paintD.getTextBounds(con, 0, con.length, rect)
                    val len = 1f * rect.width() + ScreenUtils.dp2px(9f)
                    if ((len / screenWidth) <= 4.9) {
                        val span = SpannableString(con)
                        // Only the last four characters, the label at the end of the suffix, are
                        // underlined.
                        span.setSpan(UnderlineSpan(), span.length - 4, span.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_theme_detail.text = span
                        break
                    }
                }
            }
        } else {
            // With no detail text, the whole detail group is hidden.
            group_detail.visibility = View.GONE
        }
    }

    /**
     * The baby name is shown as given in tv_crm_baby_name.
     */
    abstract fun getBabyName(item: T): String

    abstract fun getTeacherInfo(item: T): String

    /**
     * An empty detail hides the detail group; otherwise the text is shown whole or truncated with
     * a suffix.
     */
    abstract fun getThemeDetail(item: T): String

    /**
     * This is compared with "active" to choose between cancel and leave, for both the label and
     * the click event.
     */
    abstract fun getCourseType(item: T): String

    /**
     * This drawable becomes the background of the course code tag.
     */
    abstract fun getCourseCodeBackDrawable(item: T): ShapeDrawable

    /**
     * Returns true only for the item that should show the time interval header.
     */
    abstract fun isFirst(item: T): Boolean

    abstract fun getCourseCode(item: T): String

    abstract fun getCourseName(item: T): String

    /**
     * May return null. Null or empty hides the theme title group.
     */
    abstract fun getCourseTheme(item: T): String?

    abstract fun getFeedbackUrl(item: T): String

    abstract fun getCenterName(item: T): String

    /**
     * Affects only the reserve button's background, not its visibility.
     */
    abstract fun isCurrentDay(item: T): Boolean

    /**
     * This is checked only in the booked state. False hides the reserve button.
     */
    abstract fun isAbleSign(item: T): Boolean

    /**
     * This is checked only in the booked state. False hides the leave or cancel button.
     */
    abstract fun isAbleLeave(item: T): Boolean

    /**
     * By default the exchange button never shows. Subclasses override this to enable it in the
     * booked state.
     */
    open fun isAbleExchange(item: T): Boolean {
        return false
    }

    /**
     * By default the exchanged marker stays hidden.
     */
    open fun hasExchanged(item: T): Boolean {
        return false
    }

    /**
     * By default both evaluation entries are hidden. This also counts toward whether the bottom
     * bar shows.
     */
    open fun evaluateEnable(item: T): Boolean {
        return false
    }

    /**
     * This is used only when evaluateEnable is true, to choose between the check entry and the
     * evaluate entry.
     */
    open fun evaluatHaved(item: T): Boolean {
        return false
    }

    /**
     * This is the header text, shown only when isFirst is true.
     */
    abstract fun getTimeInterval(item: T): String

    /**
     * This is matched against both the word and the numeric status keys. Anything else hides the
     * status label and all action buttons.
     */
    abstract fun getLessonStatus(item: T): String
}
