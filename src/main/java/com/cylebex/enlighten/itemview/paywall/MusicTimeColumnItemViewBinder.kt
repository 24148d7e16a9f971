/*
 * Binds one media card in a column list. Glide loads the cover with the package-level
 * cornerTransformation, and the title and subtitle come from themeName and listName. A tag shows
 * when isShowTag is true. Card clicks reach the paywall listener as onClickCommonMedia, with the
 * bound CommonMedia.
 */
package com.cylebex.enlighten.itemview.paywall

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.CommonMedia
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class MusicTimeColumnItemViewBinder(val onPaywallLayoutItemClickListener: OnPaywallLayoutItemClickListener) :
    BaseItemViewBinder<CommonMedia>() {
    override fun onBindViewHolder(holder: BaseItemViewBinder.BaseViewHolder, item: CommonMedia) {
        super.onBindViewHolder(holder, item)

        val coverView = holder.getView<ImageView>(R.id.iv_cover)
        // Glide.with(view) ties the image request to that view's lifecycle, so loads for a
        // detached card can be dropped.
        Glide.with(coverView)
            .load(item.cover)
            .transform(cornerTransformation)
            .into(coverView)

        val title = holder.getView<TextView>(R.id.tv_title)
        val subTitle = holder.getView<TextView>(R.id.tv_sub_title)

        title.apply {
            // The template turns a null themeName into the text "null". The visibility check below
            // then hides the view, because TextUtils.isEmpty treats null and "" as empty.
            text = "${item.themeName}"
            this.visibility = if (TextUtils.isEmpty(item.themeName))
                View.GONE
            else
                View.VISIBLE
        }

        subTitle.apply {
            text = "${item.listName}"
        }

        val tagView = holder.getView<TextView>(R.id.tv_tag)
        // GONE rather than INVISIBLE, so a card without a tag does not keep empty space for it.
        tagView.visibility = when (item.isShowTag) {
            true -> View.VISIBLE
            else -> View.GONE
        }


        holder.itemView.setOnClickListener { view: View -> dispatchCommonMediaClick(item, view) }
    }

    override fun getLayoutId(): Int = R.layout.item_music_time_column


    private fun dispatchCommonMediaClick(item: CommonMedia, view: View) {
        onPaywallLayoutItemClickListener.onClickCommonMedia(item)
    }
}
