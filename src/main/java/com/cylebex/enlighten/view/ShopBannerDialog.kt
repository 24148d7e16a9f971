/*
 * Shows a promotional image in a dialog that back presses and outside taps cannot cancel. Tapping
 * the image records an event, opens the stored link through SchemeJumpUtil and dismisses. The
 * close button records its own event and dismisses. Both events carry `pageName` and the current
 * `jumpUrl`. Either show overload must set `jumpUrl` and load the image before the dialog appears.
 */
package com.cylebex.enlighten.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.databinding.DialogCouponBinding
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.UIUtils

class ShopBannerDialog(context: Context, private val pageName: String) : Dialog(context, R.style.CustomDialogDim) {
    /**
     * The binding is lazy, but the init block touches it, so it is inflated during construction.
     */
    private val bindingLazy = lazy { DialogCouponBinding.inflate(layoutInflater) }
    private val binding: DialogCouponBinding get() = bindingLazy.value

    /**
     * Empty until a show call sets it; the click handlers send whatever value it holds at tap
     * time.
     */
    private var jumpUrl: String = ""

    /**
     * Centre-crops the image, then applies RoundedCornersTransformation with an 8dp radius.
     */
    private val requestOptions = RequestOptions()
            .transform(MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0)))

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.ivCoupon.setOnClickListener {
            // Only the image tap is guarded against rapid repeats; the close button is not.
            if (UIUtils.isFastClick()) {
                return@setOnClickListener
            }
            BuryDataManager.getInstance().eventUb(pageName, "ClickBackstageSetPopup", "Url", jumpUrl)
            SchemeJumpUtil.dealSchemeJump(context, jumpUrl)
            dismiss()
        }
        binding.iftClose.setOnClickListener {
            BuryDataManager.getInstance().eventUb(pageName, "CloseBackstageSetPopup", "Url", jumpUrl)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.apply {
            val params = attributes
            params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100f)
            // The image keeps a 275:366 width-to-height ratio. On a 1080px screen at density 3,
            // the width is 1080 − 300 = 780 and the height is 780 / 275 × 366 ≈ 1038.
            val imageHeight = ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(100F)) / 275F * 366).toInt()
            // The dialog height adds 100dp to the image height, so the example above gives 300 +
            // 1038 = 1338px.
            params.height = ScreenUtils.dp2px(100f) + imageHeight
            params.gravity = Gravity.CENTER
            val imageParams = binding.ivCoupon.layoutParams
            imageParams.height = imageHeight
            binding.ivCoupon.layoutParams = imageParams

            // The edited attributes are assigned back so the window applies the new size and
            // gravity.
            attributes = params
        }
    }

    fun show(bannerInfo: CommonBannerInfo?) {
        // Returns without showing if the info is null, or if its imageUrl or url is null or empty.
        // That guarantees the `!!` below succeeds.
        bannerInfo ?: return
        if (bannerInfo.imageUrl.isNullOrEmpty()) return
        if (bannerInfo.url.isNullOrEmpty()) return
        jumpUrl = bannerInfo.url!!

        Glide.with(context)
                .load(bannerInfo.imageUrl)
                .apply(requestOptions)
                .into(binding.ivCoupon)
        super.show()
    }

    /**
     * Performs no emptiness checks; it stores `url` and shows the dialog whatever the arguments
     * hold.
     */
    fun show(imgUrl: String, url: String) {
        jumpUrl = url
        Glide.with(context)
                .load(imgUrl)
                .apply(requestOptions)
                .into(binding.ivCoupon)
        super.show()
    }
}
