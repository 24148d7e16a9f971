package com.cylebex.enlighten.itemview.monthage

import android.widget.ImageView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.load

/**
 * 月龄指南图片: the item is the image URL.
 */
class MonthGuideImageViewBinder : BaseItemViewBinder<String>() {

    override fun getLayoutId() = R.layout.item_month_guide_image

    override fun onBindViewHolder(holder: BaseViewHolder, item: String) {
        super.onBindViewHolder(holder, item)
        // The layout is a single ImageView, so the row itself is the image.
        (holder.itemView as ImageView).load(item, holder.itemView.context)
    }
}
