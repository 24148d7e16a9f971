/*
 * Binds a favourite video entry to a list row. It loads the cover and builds a title from the
 * theme name plus the first non-empty of tio name, title and name, and a tap hands the item to the
 * listener's video callback.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.TioFavoriteItem
import com.cylebex.enlighten.util.load

class TioVideoItemBinder(private val onTioFavoriteItemClickListener: OnTioFavoriteItemClickListener) : BaseItemViewBinder<TioFavoriteItem>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: TioFavoriteItem) {
        super.onBindViewHolder(holder, item)
        val ivCover = holder.getView(R.id.iv_cover) as ImageView
        if (!TextUtils.isEmpty(item.cover)) {
            ivCover.load(item.cover, holder.itemView.context, 4f)
        } else {
            // An empty cover clears the image, so a recycled row does not keep the previous item's
            // picture.
            ivCover.setImageDrawable(null)
        }
        (holder.getView(R.id.tv_title) as TextView).text = "${item.favoriteInfo.tioInfo?.tioThemeName ?: ""} ${when {
            !TextUtils.isEmpty(item.favoriteInfo.tioInfo?.tioName) -> item.favoriteInfo.tioInfo?.tioName
            !TextUtils.isEmpty(item.title) -> item.title
            else -> item.name ?: ""
        }}"
        holder.itemView.setOnClickListener {
            onTioFavoriteItemClickListener.onVideoItemClickPlay(item)
        }
    }

    override fun getLayoutId() = R.layout.item_tio_video
}
