/*
 * Builds the listening-statistics share poster inside a NestedNoScrollView whose own scrolling is
 * switched off at construction. initData fills it the same way as the ConstraintLayout-based
 * poster: header by type, up to three history slots, duration figures, nickname, avatar, banner
 * and QR code. Two views are exposed for capture. `shareView` is the inner card clShare, while
 * getShareView returns the whole inflated root. toScale waits for layout, then scales clShare to
 * fit the screen height left over and scrolls the container to its end. hideBottomQrCodeLayout and
 * showBottomQrCodeLayout collapse or restore the bottom QR block.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MyListenDataBean
import com.cylebex.enlighten.databinding.ViewReadingShareBinding
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.toReadingDurationStr2
import com.cylebex.enlighten.util.toReadingDurationUnit

class ReadingSharePosterView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : NestedNoScrollView(context, attrs, defStyleAttr) {
    
    /**
     * Inflated and attached to this container at construction, before the init block runs.
     */
    var binding: ViewReadingShareBinding = ViewReadingShareBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The poster card, captured as the share image.
     */
    val shareView
        get() = binding.clShare
    
    init {
        // Turns off scrolling by the container itself; toScale still calls fullScroll on it
        // afterwards.
        setScrollingEnable(false)
    }
    
    fun initData(listenDataBean: MyListenDataBean) {
        if (listenDataBean.type == "upload") {
            binding.tvTitleBookList.text = "近期上新"
            // The icon is set as a start compound drawable on the title text, sized at its
            // intrinsic bounds.
            binding.tvTitleBookList.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_upload_new, 0, 0, 0)

        } else {
            binding.tvTitleBookList.text = "最近听过的书"
            binding.tvTitleBookList.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_listen_recently, 0, 0, 0)
        }
        // Only indices 0 to 2 fill a slot; the return skips later items without stopping the loop.
        // A null list changes no slot.
        listenDataBean.listenHistory?.forEachIndexed { index, item ->
            if (index > 2) {
                return@forEachIndexed
            }
            when (index) {
                0 -> {
                    binding.bookView0.setImageUrl(item.cover)
                    binding.tvBookName0.text = item.name
                }
                1 -> {
                    binding.bookView1.setImageUrl(item.cover)
                    binding.tvBookName1.text = item.name
                }
                2 -> {
                    binding.bookView2.setImageUrl(item.cover)
                    binding.tvBookName2.text = item.name
                }
            }
        }
        binding.tvTimeToday.text = listenDataBean.readingTime.time.toReadingDurationStr2()
        binding.tvTimeTodayDesc.text = "今日听书（${listenDataBean.readingTime.time.toReadingDurationUnit()}）"
        binding.tvListenTotalDays.text = listenDataBean.readingTime.count.toString()
        binding.tvListenWeekTime.text = listenDataBean.readingTime.weekTime.toReadingDurationStr2()
        binding.tvListenTotalTime.text = listenDataBean.readingTime.totalTime.toReadingDurationStr2()
        binding.tvListenWeekTimeDesc.text = "本周听书(${listenDataBean.readingTime.weekTime.toReadingDurationUnit()})"
        binding.tvListenTotalTimeDesc.text = "累计听书(${listenDataBean.readingTime.totalTime.toReadingDurationUnit()})"
        binding.tvSharePersonTop.text = Preferences.getWxNickName()
        binding.tvSharePersonBottom.text = Preferences.getWxNickName()
        // An empty or null saved avatar loads the default drawable instead; both paths are
        // circle-cropped.
        Glide.with(this)
                .load(if (Preferences.getPersonAvatar().isNullOrEmpty()) R.drawable.ic_avator_default else Preferences.getPersonAvatar())
                .transform(CircleCrop())
                .into(binding.ivAvator)
        
        val shareContent = listenDataBean.shareContent
        val fileList = shareContent.fileList
        // Only the first entry of fileList is shown. A null or empty list leaves ivBanner
        // unchanged.
        if (!fileList.isNullOrEmpty()) {
            Glide.with(this)
                    .load(fileList[0])
                    .placeholder(R.drawable.bg_reading_share_banner)
                    .into(binding.ivBanner)
        }
        Glide.with(this)
                .load(shareContent.inviteQrCode)
                .placeholder(R.drawable.bg_reading_share_banner)
                .into(binding.ivQrCode)
        binding.tvBoldDes.text = shareContent.boldDes
        binding.tvNormalDes.text = shareContent.normalDes
        binding.tvFrameDes.text = shareContent.frameDes
    }

    fun getShareView(): View {
        // Returns the inflated root rather than clShare, so this capture area is larger than
        // `shareView`.
        return binding.root
    }
    
    fun hideBottomQrCodeLayout() {
        binding.clBottom.visibility = View.GONE
    }
    
    fun showBottomQrCodeLayout() {
        binding.clBottom.visibility = View.VISIBLE
    }
    
    // Shrinks the poster to fit the space left on screen, anchored at its bottom center, then scrolls to the bottom.
    fun toScale() {
        // Posted so the code runs after layout, when clShare has a measured height and width to
        // divide by.
        binding.clShare.post {
            // Screen height minus 186dp minus the status bar. For example, with a 2340px screen at
            // density 3 and a 90px status bar, 2340 − 558 − 90 = 1692px.
            val scaleHeight = ScreenUtils.getScreenHeight() - ScreenUtils.dp2pxToFloat(186F) - ScreenUtils.getStatusBarHeight()
            // A card 2000px tall gives 1692 / 2000 = 0.846. A card shorter than the space gives a
            // ratio above 1 and is enlarged.
            val scale = scaleHeight / binding.clShare.height
            binding.clShare.scaleX = scale
            binding.clShare.scaleY = scale
            // The pivot sits at the bottom centre, so the card shrinks toward its bottom edge and
            // stays horizontally centred.
            binding.clShare.pivotY = binding.clShare.height.toFloat()
            binding.clShare.pivotX = binding.clShare.width.toFloat() / 2
            fullScroll(FOCUS_DOWN)
        }
        
    }
}
