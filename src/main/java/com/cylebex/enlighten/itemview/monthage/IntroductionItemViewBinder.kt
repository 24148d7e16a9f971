/*
 * Binds an introduction video tile with the title, a cover loaded by Glide with 4dp rounded
 * corners, and a click that passes the bound item through notifyVideoClick to the listener given
 * at construction.
 */
package com.cylebex.enlighten.itemview.monthage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MultiBitrateVideoInfo
import com.cylebex.enlighten.interfaces.OnIntroItemVideoClickListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class IntroductionItemViewBinder
constructor(val listener: OnIntroItemVideoClickListener) : BaseItemViewBinder<MultiBitrateVideoInfo>() {

    companion object {
        //点击事件
        @JvmStatic
        fun notifyVideoClick(adapter: IntroductionItemViewBinder, item: MultiBitrateVideoInfo, view: View) {
            adapter.listener.onIntroItemVideoClickListener(item)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_month_age_intro
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: MultiBitrateVideoInfo) {
        holder.itemView.tag = item
        holder.getView<TextView>(R.id.tv_title).text = item.name
        val cover = holder.getView<ImageView>(R.id.iv_cover)
        // RESOURCE disk caching stores the decoded, already rounded cover, so later loads from
        // disk skip the transformation.
        Glide.with(cover.context).load(item.cover)
                .apply(RequestOptions().transform(RoundedCorners(ScreenUtils.dp2px(4f))).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(cover)
        // Set on every bind so that the captured item always matches the current one after the row
        // is recycled.
        holder.itemView.setOnClickListener {
            notifyVideoClick(this, item, it)
        }
    }
}
