/*
 * Shows an offline-course banner image with rounded corners. A tap hands the banner's url to
 * SchemeJumpUtil and logs a click event that carries that url.
 */
package com.cylebex.enlighten.itemview.mate

import android.content.Context
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.OfflineCourseBanner
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.SchemeJumpUtil

class MateItemBannerBinder : BaseItemViewBinder<OfflineCourseBanner.Banner>() {
    public override fun getLayoutId(): Int = R.layout.item_mate_course_banner

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.getView<ImageView>(R.id.iv_notice).setOnClickListener { v: View -> onBannerClick(holder, v) }
        // Logs the display event once for each holder that is created, not on each bind, so a
        // recycled holder that shows another banner logs nothing new.
        BuryDataManager.getInstance().eventUb("NewSchedule", "DisplayTopBanner")
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: OfflineCourseBanner.Banner) {
        super.onBindViewHolder(holder, item)
        val noticeImg = holder.getView<ImageView>(R.id.iv_notice)
        // The corner radius is 8dp converted to pixels, and it is applied through Glide's
        // RoundedCorners transform.
        val radius = ScreenUtils.dp2px(8f)
        // All cache variants are kept on disk, and dontAnimate skips the fade when a cached image
        // loads into a recycled view.
        GlideApp.with(noticeImg.context)
                .load(item.imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .transform(RoundedCorners(radius))
                .into(noticeImg)
    }

    companion object {
        /**
         * Reads the holder's bound banner at tap time; a null or non-banner itemData makes the tap
         * do nothing.
         */
        private fun onBannerClick(holder: BaseViewHolder, v: View) {
            val item = holder.itemData
            if (item != null && item is OfflineCourseBanner.Banner) {
                SchemeJumpUtil.dealSchemeJump(v.context, item.url)
                BuryDataManager.getInstance().eventUb("NewSchedule", "ClickTopBanner", ArrayMap<String, Any>().apply {
                    put("Url", item.url)
                })
            }
        }
    }
}
