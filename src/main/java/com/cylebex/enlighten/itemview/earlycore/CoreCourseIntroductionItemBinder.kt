/*
 * Binds one cover tile in the course-introduction row and reports taps on it to an optional
 * listener. The cover is sized so that four tiles fill the screen width left after 71dp. It is
 * loaded through Glide with centre crop and 8dp rounded corners. The right-hand spacing is dropped
 * for the last tile.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.earlycore.CourseIntroduce
import com.cylebex.enlighten.interfaces.OnCoreIndexItemClickListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.RoundedCornersTransformation
import kotlin.math.roundToInt

/**
 * Description: 早期核心-当前月龄-课程介绍 item 对应 bean -> CourseIntroduce.kt
 */
class CoreCourseIntroductionItemBinder(
        var onEarlyCorePageListener: OnCoreIndexItemClickListener? = null
) : BaseItemViewBinder<CourseIntroduce>() {

    override fun getLayoutId() = R.layout.item_core_introduction_item

    override fun onBindViewHolder(holder: BaseViewHolder, item: CourseIntroduce) {
        val ivCover: ImageView = holder.getView(R.id.iv_cover)

        // Example: with 1000px left after the 71dp deduction, cWidth is 250 and cHeight is 250 /
        // 0.854 ≈ 292.7, rounded to 293.
        val screenWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(71F)
        val cWidth = (screenWidth / 4F).roundToInt()
        val cHeight = (cWidth / 0.854F).roundToInt()
        // entryPictureNew is loaded when it is non-empty; otherwise entryPicture is used.
        GlideApp.with(holder.itemView.context)
                .load(if (TextUtils.isEmpty(item.entryPictureNew)) item.entryPicture else item.entryPictureNew)
                .override(cWidth, cHeight)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 成功结果缓存
                .transform(MultiTransformation(CenterCrop(),
                        RoundedCornersTransformation(ScreenUtils.dp2px(8F), 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(ivCover)
        // A 13dp right padding separates tiles, and the tile marked isLast gets 0.
        holder.itemView.setPadding( 0, 0,
                ScreenUtils.dp2px(if (item.isLast) 0F else 13F), 0)
        // With no listener set, taps do nothing.
        holder.itemView.setOnClickListener {
            onEarlyCorePageListener?.onClickIntroduceItem(item)
        }
    }
}
