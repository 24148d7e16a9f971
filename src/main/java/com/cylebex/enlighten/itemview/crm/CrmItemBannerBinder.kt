/*
 * Shows a top banner image; a tap opens its url through SchemeJumpUtil and logs a click event, and
 * each bind logs a display event with the same url.
 */
package com.cylebex.enlighten.itemview.crm

import android.content.Context
import android.util.ArrayMap
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.CommonBannerInfo
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.SchemeJumpUtil

class CrmItemBannerBinder : BaseItemViewBinder<CommonBannerInfo>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // The tap reads the holder's current item, so a recycled holder opens the banner it now
        // shows; no item means no action.
        holder.getView<ImageView>(R.id.iv_notice).setOnClickListener { v ->
            val commonBannerInfo = holder.itemData as? CommonBannerInfo  ?: return@setOnClickListener
            SchemeJumpUtil.dealSchemeJump(v.context, commonBannerInfo.url)
            // 点击了顶部Banner
            BuryDataManager.getInstance().eventUb("MiniSchedule", "ClickTopBanner", ArrayMap<String, Any>().apply { put("Url", commonBannerInfo.url) })
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: CommonBannerInfo) {
        super.onBindViewHolder(holder, item)
        // 顶部Banner展示
        BuryDataManager.getInstance().eventUb("MiniSchedule", "DisplayTopBanner", "Url", item.url)
        val ivNotice = holder.getView<ImageView>(R.id.iv_notice)
        // Glide caches source and transformed images on disk, skips the fade and rounds corners by
        // 8dp converted to pixels.
        GlideApp.with(ivNotice.context).load(item.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().transform(RoundedCorners(ScreenUtils.dp2px(8f))).into(ivNotice)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_mate_course_banner
    }

}
