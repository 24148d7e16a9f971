/*
 * Binds one song row of a playlist detail list. It loads the cover, shows the name and tints it
 * while the song is playing, and shows or hides a tag. Row clicks go to the listener passed to the
 * constructor.
 */
package com.cylebex.enlighten.itemview.paywall

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.MusicItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.Util

/**
 * Describe 推荐详情歌单 subItem
 */
class ItemTmMusicDetailBinder(val onTmMusicDetailItemClickListener: OnTmMusicDetailItemClickListener) : BaseItemViewBinder<MusicItem>() {

    override fun getLayoutId(): Int = R.layout.item_tm_music_detail

    override fun onBindViewHolder(holder: BaseViewHolder, item: MusicItem) {
        super.onBindViewHolder(holder, item)

        FrescoUtils.setImageUrl(holder.getView<SimpleDraweeView>(R.id.sdv_music), item.cover)
        holder.getView<TextView>(R.id.tv_music_name).apply {
            this.text = item.name

            // The colour is chosen again on every bind, so a recycled row that last showed a
            // playing song turns back to R.color.dark once isPlay is false.
            setTextColor(Util.parseResourceColor(
                if (item.isPlay) R.color.cylebex_orange
                else R.color.dark
            ))
        }

        holder.getView<TextView>(R.id.tv_tag).visibility =
            when (item.isShowTag) {
                true -> View.VISIBLE
                else -> View.GONE
            }

        // A new click listener is set on each bind so that it captures the current item rather
        // than the one a recycled view was first bound to.
        holder.itemView.setOnClickListener { view: View -> dispatchItemClick(item, view) }
    }

    private fun dispatchItemClick(item: MusicItem, view: View) {
        onTmMusicDetailItemClickListener.onItemClick(item)
    }
}
