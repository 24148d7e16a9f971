/*
 * Shows a centered, dimmed dialog that acts as a class attendance certificate for one reservation
 * of any type T. Subclasses supply each displayed field through the abstract getters. show() reads
 * all of them from the given item, fills the inflated layout, and only then calls Dialog.show(). A
 * non-empty sign id is drawn as a QR code with a hint text; an empty one shows a fixed placeholder
 * image and an already-signed message instead. The single button only dismisses the dialog.
 */
package com.cylebex.enlighten.view.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.databinding.DialogCrmCertificateBinding
import com.cylebex.enlighten.util.QrCodeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

abstract class ScheduleCertificateDialog<T>(context: Context) : Dialog(context, R.style.CustomDialogDim) {

    /**
     * Inflated in init and used by show(); although declared lateinit, it is always assigned in
     * the constructor.
     */
    lateinit var binding: DialogCrmCertificateBinding

    init {
        binding = DialogCrmCertificateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.attributes?.apply {
            // The dialog spans the screen width minus 48dp of side margins, e.g. if dp2px(48f)
            // returns 144, a 1080px screen gives 936px.
            width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48f))
            height = (ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = (Gravity.CENTER)
        }
        // Writes the modified attributes back so the window applies the new size and gravity.
        window?.setAttributes(window?.attributes)
    }

    /**
     * Each getter is called once per show() with the item passed there; the results are only read
     * and not kept.
     */
    abstract fun getSignId(reserveCourseInfo: T): String
    abstract fun getBabyName(reserveCourseInfo: T): String
    abstract fun getTimeInterval(reserveCourseInfo: T): String
    abstract fun getCourseTheme(reserveCourseInfo: T): String
    abstract fun getCenterName(reserveCourseInfo: T): String
    abstract fun getLessonDate(reserveCourseInfo: T): String
    abstract fun getCourseCode(reserveCourseInfo: T): String
    abstract fun getCourseName(reserveCourseInfo: T): String
    abstract fun getCourseCodeBackDrawable(reserveCourseInfo: T): ShapeDrawable

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    fun show(reserveCourseInfo: T, babyAvatar: String?) {
        val signId = getSignId(reserveCourseInfo)
        val babyName = getBabyName(reserveCourseInfo)
        val time = getTimeInterval(reserveCourseInfo)
        // Newlines are replaced by spaces so the theme shows without line breaks.
        val courseTheme = getCourseTheme(reserveCourseInfo).replace("\n", " ")
        val centerName = getCenterName(reserveCourseInfo)
        var lessonDate = getLessonDate(reserveCourseInfo)
        val courseCode = getCourseCode(reserveCourseInfo)
        val courseName = getCourseName(reserveCourseInfo)
        // A non-empty sign id is encoded into the QR image as the certificate to present to the
        // teacher.
        if (!TextUtils.isEmpty(signId)) {
            // The logo bitmap is decoded from resources again on every show().
            val qrCodeBitmap = QrCodeUtils.createQRCodeBitmap(
                signId,
                100,
                BitmapFactory.decodeResource(context.resources, R.mipmap.ic_qrcode_logo),
                0.2.toFloat()
            )
            binding.ivQrcode.setImageBitmap(qrCodeBitmap)
            val spannableString = SpannableString("这是您的上课凭证，请在课前出示给老师，\n您可以在预约课表里查看")
            // Indices 24 to 28 cover 预约课表 in the string above and color it orange; the range is
            // fixed, so editing the text shifts what gets highlighted.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#FB8E33")),
                24,
                28,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.tvCertificate.text = spannableString
        } else {
            // An empty sign id shows the placeholder image and a message that sign-in is already
            // done.
            binding.ivQrcode.setImageResource(R.mipmap.ic_no_qrcode)
            binding.tvCertificate.text = "您已完成签到，如需名帖可咨询中心人员"
        }
        // A null or empty avatar URL falls back to the app icon; both are cropped to a circle.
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
        binding.tvBabyName.text = babyName
        binding.tvTime.text = time

        // Reformats the yyyy-MM-dd lesson date to MM月dd日 using Date.month (0-based, hence the +1)
        // and Date.date (day of month), e.g. month index 2 and day 5 give 03月05日.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        try {
            val date = simpleDateFormat.parse(lessonDate)
            var newMonth = date?.month ?: 0
            newMonth += 1
            val newDate = date?.date ?: 0
            val month = if (newMonth < 10) "0$newMonth" else "$newMonth"
            val day = if (newDate < 10) "0$newDate" else "$newDate"
            lessonDate = "${month}月$day"+"日"
        } catch (e: ParseException) {
            // On a parse failure lessonDate keeps the raw string from getLessonDate.
            e.printStackTrace()
        }
        // The 今天 prefix is added whatever the lesson date is.
        binding.tvDate.text = "今天·${lessonDate}"

        // An empty theme or course code sets its view to GONE, so the layout leaves no gap for it.
        if (TextUtils.isEmpty(courseTheme)) {
            binding.tvCourseContent.visibility = View.GONE
        } else {
            binding.tvCourseContent.visibility = View.VISIBLE
            binding.tvCourseContent.text = courseTheme
        }

        if (TextUtils.isEmpty(courseCode)) {
            binding.tvCourseCode.visibility = View.GONE
        } else {
            binding.tvCourseCode.visibility = View.VISIBLE
            binding.tvCourseCode.text = courseCode
        }

        binding.tvCourseName.text = courseName
        // The background is applied even when the code view is GONE.
        binding.tvCourseCode.background = getCourseCodeBackDrawable(reserveCourseInfo)
        binding.tvCenterName.text = centerName
        // The listener is set again on each show(); it only dismisses.
        binding.tvYes.setOnClickListener(::dismissOnYesClick)
        // Dialog.show() runs last so the dialog appears with all fields already filled.
        super.show()
    }

    private fun dismissOnYesClick(it: View) {
        dismiss()
    }
}
