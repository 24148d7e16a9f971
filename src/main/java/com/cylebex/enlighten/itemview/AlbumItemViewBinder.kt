/*
 * Binds an Album row in a multi-type list. It loads the cover as a rounded square, shows the
 * course code, name and theme as one title, and marks the row as playing when the audio controller
 * reports unpaused playback of a matching album. A single Glide option set built in init is shared
 * by every bind. Both click listeners report back to the OnAlbumItemClickListener supplied by the
 * owner.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.store.Album
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.view.MTextView
import com.cylebex.enlighten.view.RoundedCornersTransformation

class AlbumItemViewBinder constructor(private val onAlbumItemClickListener: OnAlbumItemClickListener) : BaseItemViewBinder<Album>() {

    /**
     * Built once per binder and reused for every row; the results of override and transform are
     * ignored, so the setup depends on those calls changing this same fresh instance.
     */
    @SuppressLint("CheckResult")
    var requestOptions: RequestOptions

    init {
        requestOptions = RequestOptions().apply {
            // Requests a 105dp by 105dp image, center-cropped first and then given 8dp corners on
            // all sides, so every cover has the same square shape.
            override(ScreenUtils.dp2px(105f))
            transform(MultiTransformation(CenterCrop(),
                    RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0,
                            RoundedCornersTransformation.CornerType.ALL)))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_song_album
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Album) {
        super.onBindViewHolder(holder, item)
        val ivAlbumCover = holder.getView<ImageView>(R.id.iv_album_cover)
        // A null cover cancels any earlier load and empties the image in this recycled row.
        item.musicAlbumCover?.let {
            Glide.with(holder.itemView.context)
                    .load(it)
                    .apply(requestOptions)
                    .into(ivAlbumCover)
        } ?: run {
            Glide.with(holder.itemView.context).clear(ivAlbumCover)
            ivAlbumCover.setImageDrawable(null)
        }

        val albumName = holder.getView<MTextView>(R.id.album_name)
        // For code A1, name Math and theme Shapes, the title reads A1 Math-Shapes.
        albumName.setMText("${item.courseCode} ${item.courseName}-${item.themeName}")

        val tvPlay = holder.getView<TextView>(R.id.tv_play)
        // The listener is replaced on every bind, so a recycled row always reports its current
        // item.
        tvPlay.setOnClickListener {
            onAlbumItemClickListener.onItemClickPlay(item)
        }

        val ivPlay = holder.getView<ImageView>(R.id.iv_play)

        // Highlighting needs both running playback and this album being the current OFF_CRM album,
        // so a paused player shows the idle state even for the same album. Each branch sets all
        // three views because rows are recycled.
        if (!AudioController.get().isPause()
                && AudioController.get().isCurrentAlbum(item.courseThemeId.toString(), PlayTypeEnum.OFF_CRM)) {
            tvPlay.text = "播放中"
            ivPlay.setImageResource(R.drawable.icon_player_pause)
            albumName.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
        } else {
            ivPlay.setImageResource(R.drawable.icon_player_play)
            albumName.setTextColor(Util.parseResourceColor(R.color.dark))
            tvPlay.text = "播放"
        }

        holder.itemView.setOnClickListener {
            onAlbumItemClickListener.onItemClick(item)
        }
    }
}
