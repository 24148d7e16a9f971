/*
 * Stores the activity and page name passed to show() so that both click handlers can report the
 * event with the banner link. Each handler then closes the dialog together with that activity. The
 * layout is set in onCreate, which runs on the first show. Glide loads the image asynchronously.
 */
package com.cylebex.enlighten.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.databinding.DialogCouponBinding
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.UIUtils

/**
 * Banner shown once a course rating is submitted. Closing it, or tapping the image (which opens
 * the banner link first), also closes the rating screen.
 */
class AfterCourseRatingDialog(context: Context) : Dialog(context, R.style.CustomDialogDim) {
    private val binding = DialogCouponBinding.inflate(layoutInflater)

    private var activity: Activity? = null
    private var pageName: String = ""
    private var jumpUrl: String = ""

    init {
        // Neither outside taps nor Back close it, so only the close icon or the image can.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.ivCoupon.setOnClickListener {
            // Fast repeated taps on the image are ignored so the link is not opened twice; the
            // close icon has no such guard.
            if (UIUtils.isFastClick()) {
                return@setOnClickListener
            }
            BuryDataManager.getInstance().eventUb(pageName, "ClickEvaluatePopup", "Url", jumpUrl)
            SchemeJumpUtil.dealSchemeJump(context, jumpUrl)
            closeWithActivity()
        }
        binding.iftClose.setOnClickListener {
            BuryDataManager.getInstance().eventUb(pageName, "CloseEvaluatePopup", "Url", jumpUrl)
            closeWithActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            val params = attributes
            params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100f)
            // The image keeps a 275:366 shape at the dialog width. On a 1080 px screen at density
            // 3 the width is 1080 - 300 = 780, so the image is 780 / 275 * 366 ≈ 1038 px and the
            // window is 300 + 1038 = 1338 px tall.
            val imageHeight = ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100F)) / 275F * 366).toInt()
            params.height = ScreenUtils.dp2px(100f) + imageHeight
            params.gravity = Gravity.CENTER
            val imageParams = binding.ivCoupon.layoutParams
            imageParams.height = imageHeight
            binding.ivCoupon.layoutParams = imageParams
            attributes = params
        }
    }

    fun show(banner: CommonBannerInfo, activity: Activity, pageName: String) {
        this.activity = activity
        this.pageName = pageName
        // A null link becomes empty, and is still reported and passed to SchemeJumpUtil on tap.
        jumpUrl = banner.url ?: ""
        Glide.with(context)
                .load(banner.imageUrl)
                .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dp2px(8f)))))
                .into(binding.ivCoupon)
        show()
    }

    private fun closeWithActivity() {
        dismiss()
        activity?.finish()
        // Clears the reference so the dialog does not keep hold of the finished activity.
        activity = null
    }
}
