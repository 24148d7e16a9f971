/*
 * Shows a centered dialog with the details of one course item of type T. The abstract getters take
 * no arguments: show() first stores the item in t and then calls them, so subclasses must read t,
 * which is set before any getter runs. Tapping the root view or the close icon dismisses the
 * dialog.
 */
package com.cylebex.enlighten.view.common

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogCrmCourseDetailBinding
import com.cylebex.enlighten.util.Util

abstract class ScheduleCourseDetailDialog<T>(context: Context) : Dialog(context, R.style.CustomDialogDim) {

    lateinit var binding: DialogCrmCourseDetailBinding

    init {
        binding = DialogCrmCourseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.attributes?.apply {
            // Width is the screen width minus 30dp; the height is not changed here.
            width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f))
            gravity = (Gravity.CENTER)
        }
        window?.setAttributes(window?.attributes)
        // A tap anywhere on the root view closes the dialog, not only a tap on the close icon.
        binding.root.setOnClickListener(::dismissOnRootClick)
        binding.iftClose.setOnClickListener(::dismissOnCloseClick)
    }

    abstract fun getCourseCode(): String
    abstract fun getCourseCodeBackDrawable(): ShapeDrawable
    abstract fun getCourseName(): String
    abstract fun getCourseTheme(): String
    abstract fun getThemeDetail(): String?
    abstract fun getClassRoom(): String?
    abstract fun getTeacherInfo(): String?
    abstract fun getPrimaryIns(): String?
    abstract fun getAssistantIns(): String?
    abstract fun ableAge(): Boolean
    abstract fun babyIntervalMonth(): String?


    private fun dismissOnRootClick(it: View) {
        dismiss()
    }

    private fun dismissOnCloseClick(it: View) {
        dismiss()
    }

    /**
     * Current item, public so the subclasses' argument-less getters can read it; it stays set
     * after dismiss.
     */
    var t: T? = null
    /**
     * Set by each show(); null when the caller omits it.
     */
    private var pageName: String? = null

    fun show(item: T, pageName: String? = null) {
        this.t = item
        this.pageName = pageName
        with(binding) {
            tvCourseCode.text = getCourseCode()
            tvCourseCode.background = getCourseCodeBackDrawable()
            tvCourseName.text = getCourseName()
            tvCourseTheme.text = getCourseTheme().replace("\n", " ")
            // Several getters are called twice here; visibility follows whether the returned text
            // is null or empty.
            tvCourseTheme.isVisible = !TextUtils.isEmpty(getCourseTheme())
            tvThemeDetail.text = getThemeDetail()
            tvThemeDetail.isVisible = !TextUtils.isEmpty(getThemeDetail())
            // Lets a long theme detail scroll inside its TextView.
            tvThemeDetail.movementMethod = ScrollingMovementMethod()
            // ivMargin2 starts visible and is hidden below if either the classroom group or the
            // teacher group is hidden.
            ivMargin2.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(getClassRoom())) {
                tvCourseClassroom.text = getClassRoom()
                groupClassrooom.visibility = View.VISIBLE

            } else {
                ivMargin2.visibility = View.GONE
                groupClassrooom.visibility = View.GONE
            }

            // The teacher text comes from getTeacherInfo, but the group's visibility depends only
            // on the primary and assistant instructors.
            tvTeacher.text = getTeacherInfo()

            if (TextUtils.isEmpty(getPrimaryIns()) && TextUtils.isEmpty(getAssistantIns())) {
                ivMargin2.visibility = View.GONE
                groupTeacher.visibility = View.GONE
            } else {
                groupTeacher.visibility = View.VISIBLE
            }

            // ableAge() selects both the wording and the orange or grey styling below.
            tvFitBaby.text =
                if (ableAge()) "适合您的宝宝(${babyIntervalMonth()} 个月)" else "适合 ${babyIntervalMonth()} 个月的宝宝"
            if (ableAge()) {
                tvFitBaby.setBackgroundResource(R.drawable.shape_rect_stroke_ff8f1c_r10)
                tvFitBaby.setTextColor(Util.parseColor("#ff8f1c"))
            } else {
                tvFitBaby.setBackgroundResource(R.drawable.shape_rect_stroke_cccccc_r10)
                tvFitBaby.setTextColor(Util.parseColor("#aaaaaa"))
            }
        }

        super.show()
    }
}
