/*
 * Binds a category header row by loading its head picture into an ImageView through Glide, caching
 * all disk variants.
 */
package com.cylebex.enlighten.itemview.monthage.special

import android.util.ArrayMap
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.SpecialDevelopmentCategoryHeadPicBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp

class SpecialCategoryItemViewBinder(private val pageName: String,
                                    private val pageParamsMap: ArrayMap<String, Any>)
            : BaseItemViewBinder<SpecialDevelopmentCategoryHeadPicBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_special_category
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SpecialDevelopmentCategoryHeadPicBean) {
        // Lets the base binder do its shared binding before the image is loaded.
        super.onBindViewHolder(holder, item)
        val imageView = holder.getView<ImageView>(R.id.iv_head_picture)
        GlideApp.with(imageView.context)
                .load(item.headPicture)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView)
    }

    companion object {
        /**
         * 8 dp converted to pixels once, when the companion object is first used.
         */
        val DP_8 = ScreenUtils.dp2px(8f)
    }
}
