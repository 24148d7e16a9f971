/*
 * Binds one album cell. It loads the cover center-cropped with rounded corners and sets the play
 * icon and label from isPlay. Taps on the label go to onItemClickPlay and taps elsewhere in the
 * cell go to onItemClick. The listeners are replaced on every bind and capture the item being
 * bound, so a recycled cell always reports the album it currently shows.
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
import com.cylebex.enlighten.view.RoundedCornersTransformation

class TmMusicAlbumItem2Binder(val onTmMusicItemClickListener:OnTmMusicItemClickListener): BaseItemViewBinder<TioAlbumItem>(){

    @SuppressLint("CheckResult")
    var requestOptions = RequestOptions().apply {
        transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    ScreenUtils.dp2px(8f),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.item_tio_music_2
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: TioAlbumItem) {
        super.onBindViewHolder(holder, item)
        val ivAlbum = holder.getView<ImageView>(R.id.iv_album_cover)
        // Glide is tied to the item view's context, and loading into the same ImageView replaces
        // any earlier pending cover load.
        Glide.with(holder.itemView.context)
            .load(item.cover)
            .apply(requestOptions)
            .into(ivAlbum)

        val playImg = holder.getView<ImageView>(R.id.iv_play)
        val playTtv = holder.getView<TextView>(R.id.tv_play)
        // isPlay selects either the pause icon with the playing label or the play icon with the
        // play label. Both branches set both views, so a recycled cell never keeps the other
        // state.
        if(item.isPlay) {
            playImg.setImageResource(R.drawable.icon_player_pause)
            playTtv.text = "播放中"
        }
        else {
            playImg.setImageResource(R.drawable.icon_player_play)
            playTtv.text = "播放"
        }
        // 点击播放
        playTtv.setOnClickListener {
            // This is the only listener here that calls onItemClickPlay, and it fires for taps on
            // the label only.
            onTmMusicItemClickListener.onItemClickPlay(item)
        }
        // 点击item的其他
        holder.itemView.setOnClickListener {
            // Taps outside the label open the item. The label handles its own taps through the
            // listener above.
            onTmMusicItemClickListener.onItemClick(item)
        }
    }

}
