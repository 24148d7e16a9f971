/*
 * Binds a Small album card with a cover image, a hot label, a name sized from the item, and a play
 * or playing state read from AudioController at bind time. That state is only read during binding.
 * For this reason, onMessageEvent redraws the whole adapter on certain EventBus message types so
 * the cards pick up playback changes. Taps on the play text or icon ask the listener to play the
 * album, and taps on the cover ask it for details.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.gallery.Small
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights
import com.cylebex.enlighten.view.MTextView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommonAlbumItemViewBinder(val onSmallAlbumClickListener: OnSmallAlbumClickListener) : BaseItemViewBinder<Small>() {

    /**
     * EventBus calls this on the main thread; types 16, 13, 22 and 23 trigger a full redraw, and
     * all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            16, 13, 22, 23 -> {
                // Any exception from reaching or redrawing the adapter is printed and swallowed,
                // so the event does not crash the app.
                try {
                    adapter.notifyDataSetChanged()
                } catch (any: Exception) {
                    any.printStackTrace()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Small) {
        super.onBindViewHolder(holder, item)
        val albumCoverImg = holder.getView<ImageView>(R.id.iv_album_cover)
        val albumPlayTvText = holder.getView<TextView>(R.id.tv_play)
        val albumPlayIcon = holder.getView<ImageView>(R.id.iv_play)
        val albumNameTv = holder.getView<MTextView>(R.id.album_name)
        val context = holder.itemView.context
        // An empty or null cover falls back to img.
        albumCoverImg.load(if (TextUtils.isEmpty(item.cover)) item.img else item.cover, context, 8F)
        holder.getView<TextView>(R.id.tv_label).visibility = if (item.isHot) View.VISIBLE else View.GONE
        albumNameTv.setMText(item.name)
        albumNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize)
        albumNameTv.setTextColor(Util.parseResourceColor(item.textColor))
        //判断播放状态
        if (!AudioController.get().isPause) {
            // The play type is MUSIC_INFO only when _music_type equals that enum's name exactly;
            // any other value, null included, is checked as STORY_MUSIC_INFO.
            if (AudioController.get().isCurrentAlbum(item._id, if (PlayTypeEnum.MUSIC_INFO.name == item._music_type) PlayTypeEnum.MUSIC_INFO else PlayTypeEnum.STORY_MUSIC_INFO)) {
                albumPlayTvText.text = "播放中"
                albumPlayIcon.setImageResource(R.drawable.icon_player_pause)
                albumNameTv.setTextColor(Util.parseResourceColor(R.color.cylebex_orange))
            } else {
                albumNameTv.setTextColor(Util.parseResourceColor(R.color.dark))
                albumPlayIcon.setImageResource(R.drawable.icon_player_play)
                albumPlayTvText.text = "播放"
            }
        } else {
            albumNameTv.setTextColor(Util.parseResourceColor(R.color.dark))
            albumPlayIcon.setImageResource(R.drawable.icon_player_play)
            albumPlayTvText.text = "播放"
        }
        //播放
        val albumPlayClickListener = { _: View ->
            onSmallAlbumClickListener.onSmallAlbumClickPlay(item)
        }
        // Both play views share one handler routed through setOnClickListenerWithAppRights, while
        // the cover uses a plain click listener.
        arrayListOf(albumPlayTvText, albumPlayIcon).forEach { playView ->
            playView.setOnClickListenerWithAppRights(holder.itemView.context) { clicked -> albumPlayClickListener(clicked) }
        }
        val albumClickListener = { _: View ->
            onSmallAlbumClickListener.onSmallAlbumClickDetail(item)
        }
        albumCoverImg.setOnClickListener(albumClickListener)
    }


    override fun getLayoutId() = R.layout.item_song_album
}
