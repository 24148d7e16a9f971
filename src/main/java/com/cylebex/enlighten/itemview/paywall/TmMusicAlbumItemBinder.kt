/*
 * Binds an album row in a list. It loads the cover through Glide at a fixed computed size with
 * crop and rounded corners, shows the name, and switches the play icon, label and name colour on
 * the item's isPlay flag. Taps on the play label and taps on the whole row go to the supplied
 * listener as separate callbacks.
 */
package com.cylebex.enlighten.itemview.paywall

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.paywall.TioAlbumItem
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.view.MTextView
import com.cylebex.enlighten.view.RoundedCornersTransformation

class TmMusicAlbumItemBinder(private val onTmMusicItemClickListener: OnTmMusicItemClickListener) : BaseItemViewBinder<TioAlbumItem>() {

    /**
     * Built once per binder and shared by every row it binds. The size is a third of the screen
     * width left after four 15dp gaps. For example, if dp2px(15f) gives 45 on a 1080-pixel screen,
     * (1080 - 180) / 3 = 300, and override with one value requests 300 by 300. CenterCrop runs
     * before the rounding.
     */
    @SuppressLint("CheckResult")
    var requestOptions: RequestOptions = RequestOptions()
            .override(((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(15f) * 4) / 3f).toInt())
            .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0, RoundedCornersTransformation.CornerType.ALL)))

    override fun getLayoutId(): Int {
        return R.layout.item_song_album
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: TioAlbumItem) {
        super.onBindViewHolder(holder, item)
        val ivCover = holder.getView<ImageView>(R.id.iv_album_cover)
        Glide.with(holder.itemView.context)
                .load(item.cover)
                .apply(requestOptions)
                .into(ivCover)

        val tvName: MTextView = holder.getView(R.id.album_name)
        tvName.setMText(item.name)

        val tvPlay: TextView = holder.getView(R.id.tv_play)

        val ivPlay: ImageView = holder.getView(R.id.iv_play)

        // Both branches set the icon, the label and the name colour, so a recycled row never keeps
        // the state of the item it showed before.
        if (item.isPlay) {
            ivPlay.setImageResource(R.drawable.icon_player_pause)
            tvPlay.text = "播放中"
            tvName.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
        } else {
            ivPlay.setImageResource(R.drawable.icon_player_play)
            tvName.setTextColor(Util.parseResourceColor(R.color.dark))
            tvPlay.text = "播放"
        }


        // These listeners are replaced on every bind, so each lambda captures the item bound now.
        tvPlay.setOnClickListener {
            onTmMusicItemClickListener.onItemClickPlay(item)
        }

        holder.itemView.setOnClickListener {
            onTmMusicItemClickListener.onItemClick(item)
        }
    }
}
