/*
 * Fills a share-poster layout from one MyListenDataBean. The header text and icon depend on
 * `type`, and up to three history entries go into three fixed book slots. Reading-time figures are
 * formatted by the duration helpers, the nickname and avatar come from Preferences, and the banner
 * and QR code load through Glide. The binding is inflated and attached at construction, so
 * initData can be called as soon as the view exists, and again later to refill it.
 */
package com.cylebex.enlighten.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MyListenDataBean
import com.cylebex.enlighten.databinding.ViewReadingShareNewBinding
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.toReadingDurationStr2
import com.cylebex.enlighten.util.toReadingDurationUnit

class ReadingSharePosterNewView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet? = null,
                                                          defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflated with attachToParent true, so the layout's views are children of this
     * ConstraintLayout from construction onward.
     */
    var binding: ViewReadingShareNewBinding = ViewReadingShareNewBinding.inflate(LayoutInflater.from(context), this, true)

    
    /**
     * Any slot or banner it does not reach keeps whatever it showed before, whether from the
     * layout or from an earlier call.
     */
    fun initData(listenDataBean: MyListenDataBean) {
        // Only the exact value "upload" selects the upload header and icon; any other type,
        // including null, gets the listening-history header.
        if (listenDataBean.type == "upload") {
            binding.tvTitleBookList.text = "近期上新"
            binding.ivListenRecently.setImageResource(R.drawable.ic_upload_new)
        } else {
            binding.tvTitleBookList.text = "最近听过的书"
            binding.ivListenRecently.setImageResource(R.drawable.ic_listen_recently)
        }
        // A null list leaves all three slots untouched. A list of two fills slots 0 and 1 and
        // leaves slot 2 as it was.
        listenDataBean.listenHistory?.forEachIndexed { index, item ->
            if (index > 2) {
                // This returns from the lambda only, so iteration continues. Items after index 2
                // are visited but change nothing.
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
        // The same readingTime value feeds both the big number and the unit in its label, so the
        // figure and its unit stay consistent.
        binding.tvTimeToday.text = listenDataBean.readingTime.time.toReadingDurationStr2()
        binding.tvTimeTodayDesc.text = "今日听书（${listenDataBean.readingTime.time.toReadingDurationUnit()}）"
        // `count` is shown raw, without the duration formatting used for the other figures.
        binding.tvListenTotalDays.text = listenDataBean.readingTime.count.toString()
        binding.tvListenWeekTime.text = listenDataBean.readingTime.weekTime.toReadingDurationStr2()
        binding.tvListenTotalTime.text = listenDataBean.readingTime.totalTime.toReadingDurationStr2()
        binding.tvListenWeekTimeDesc.text = "本周听书(${listenDataBean.readingTime.weekTime.toReadingDurationUnit()})"
        binding.tvListenTotalTimeDesc.text = "累计听书(${listenDataBean.readingTime.totalTime.toReadingDurationUnit()})"
        // The same nickname is written to both the top and the bottom name fields.
        binding.tvSharePersonTop.text = Preferences.getWxNickName()
        binding.tvSharePersonBottom.text = Preferences.getWxNickName()
        
        // A null or empty saved avatar falls back to the bundled default drawable. Either way the
        // image is cropped to a circle.
        Glide.with(this)
                .load(if (Preferences.getPersonAvatar().isNullOrEmpty()) R.drawable.ic_avator_default else Preferences.getPersonAvatar())
                .transform(CircleCrop())
                .into(binding.ivAvator)
        
        val shareContent = listenDataBean.shareContent
        val fileList = shareContent.fileList
        // Only the first file is used as the banner. With a null or empty list, ivBanner is not
        // loaded at all.
        if (!fileList.isNullOrEmpty()) {
            Glide.with(this)
                    .load(fileList[0])
                    .placeholder(R.drawable.bg_reading_share_banner)
                    .into(binding.ivBanner)
        }
        // The QR code is requested whatever inviteQrCode holds; the banner background shows while
        // it loads.
        Glide.with(this)
                .load(shareContent.inviteQrCode)
                .placeholder(R.drawable.bg_reading_share_banner)
                .into(binding.ivQrCode)
        binding.tvBoldDes.text = shareContent.boldDes
        binding.tvNormalDes.text = shareContent.normalDes
        binding.tvFrameDes.text = shareContent.frameDes
    }
    
    fun hideBottomQrCodeLayout() {
        // GONE rather than INVISIBLE, so the bottom block also gives up its space in the layout.
        binding.clBottom.visibility = View.GONE
    }
    
    fun showBottomQrCodeLayout() {
        binding.clBottom.visibility = View.VISIBLE
    }
}
