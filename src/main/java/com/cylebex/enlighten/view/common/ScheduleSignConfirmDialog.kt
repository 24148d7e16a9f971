/*
 * Shows a centered sign-in confirmation dialog for one item of type T, with subclasses supplying
 * each field through the abstract getters. show() stores the page name and item, fills the views,
 * logs a display event and then calls Dialog.show(). Every dismiss() logs a close event. The sign
 * button dismisses first, logs a confirm event, and then passes the item to the listener. Because
 * dismiss() and the sign handler read item with !!, show() must run before either of them.
 */
package com.cylebex.enlighten.view.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.databinding.DialogCrmSignConfirmBinding

abstract class ScheduleSignConfirmDialog<T>(context: Context, private val listener: OnSignConfirmClickListener<T>?) :
    Dialog(context, R.style.CustomDialogDim) {

    val binding: DialogCrmSignConfirmBinding

    init {
        binding = DialogCrmSignConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.attributes?.apply {
            width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30f))
            gravity = (Gravity.CENTER)
        }
        window?.setAttributes(window?.attributes)
        binding.tvSign.setOnClickListener(::onSignClick)
        binding.root.setOnClickListener(::dismissOnRootClick)
        binding.iftClose.setOnClickListener(::dismissOnCloseClick)
    }

    private fun onSignClick(it: View) {
        // With a null listener the tap is ignored and the dialog stays open.
        if (listener != null) {
            // dismiss() runs first, so a sign tap logs CloseConfirmSignPopup before
            // ClickConfirmSign.
            dismiss()

            BuryDataManager.getInstance().eventUb(pageName, "ClickConfirmSign",ArrayMap<String,Any>().apply {
                this["CourseCode"] = getCourseCode(item!!)
                this["CourseName"] = getCourseName(item!!)
            })
            // The item is passed as stored by show(); its type is T? to match the listener.
            listener.onSignClicked(item)
        }
    }

    private fun dismissOnRootClick(it: View) {
        dismiss()
    }

    private fun dismissOnCloseClick(it: View) {
        dismiss()
    }

    abstract fun getBabyName(t: T): String
    abstract fun getCourseCode(t: T): String
    abstract fun getCourseCodeBackDrawable(t: T): ShapeDrawable
    abstract fun getCourseName(t: T): String
    abstract fun getCenterName(t: T): String
    abstract fun getCourseTheme(t: T): String
    abstract fun getTimeInterval(t: T): String
    abstract fun getTeachers(t: T): String

    /**
     * Set by show() and read by dismiss() and onSignClick; never cleared.
     */
    private var item: T? = null
    private var pageName: String? = null

    /**
     * Overridden so every way of closing (root tap, close icon, sign tap) sends the same close
     * event with the course code and name.
     */
    override fun dismiss() {
        super.dismiss()
        BuryDataManager.getInstance().eventUb(pageName, "CloseConfirmSignPopup",ArrayMap<String,Any>().apply {
            this["CourseCode"] = getCourseCode(item!!)
            this["CourseName"] = getCourseName(item!!)
        })
    }

    @SuppressLint("SetTextI18n")
    fun show(item: T, babyAvatar: String?, pageName: String?) {
        this.pageName = pageName
        this.item = item
        // A null item throws here, which can only happen when T itself is nullable.
        val babyName = getBabyName(item!!)
        val time = getTimeInterval(item)
        val courseCode = getCourseCode(item)
        val courseCodeBackDrawable = getCourseCodeBackDrawable(item)
        val courseName = getCourseName(item)
        val courseTheme = getCourseTheme(item).replace("\n", " ")
        val centerName = getCenterName(item)
        val teachers = getTeachers(item)
        if (!TextUtils.isEmpty(babyAvatar)) {
            Glide.with(context)
                .load(babyAvatar!!)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.sdvBabyAvatar)
        } else {
            Glide.with(context)
                .load(R.mipmap.icon)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.sdvBabyAvatar)
        }
        binding.tvUserName.text = babyName
        binding.tvTime.text = time
        binding.tvCourseCode.text = courseCode
        binding.tvCourseCode.background = courseCodeBackDrawable

        binding.tvCourseName.text = courseName
        binding.tvCourseTheme.text = courseTheme
        binding.tvCenterName.text = centerName
        binding.tvTeacher.text = teachers

        // The teacher and theme rows hide when their text is blank after trimming, e.g. a theme of
        // only newlines becomes spaces and is hidden.
        binding.tvTeacher.isVisible = binding.tvTeacher.text.trim().isNotEmpty()
        binding.tvCourseTheme.isVisible = binding.tvCourseTheme.text.trim().isNotEmpty()
        // The button label is reset on every show().
        binding.tvSign.text = "确认签到"

        //签到确认弹窗展示埋点
        BuryDataManager.getInstance().eventUb(pageName, "DisplayConfirmSignPopup",ArrayMap<String,Any>().apply {
            this["CourseCode"] = courseCode
            this["CourseName"] = courseName
        })
        // The display event is logged before the dialog actually appears.
        super.show()
    }
}
