/*
 * Binds reading-club book items into list rows that show the name, description, listen count,
 * duration and cover. A row can also show a ranked "Top N" badge and, for recent lists, a playback
 * progress percentage. The constructor registers the adapter with the default EventBus.
 * onMessageEvent then redraws every row on the main thread when one of four event types arrives,
 * so each row's play indicator follows the shared AudioController state. unRegisterEvent is the
 * only place that undoes this registration. Row and play clicks go to the supplied listener, and a
 * row click also opens the book detail screen.
 */
package com.cylebex.enlighten.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.courses.tio.mrc.MrcBookDetailActivity
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.mrc.MrcBookItem
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.util.Preferences
import com.cylebex.enlighten.util.Util
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.toDurationStr2
import com.cylebex.enlighten.util.toPlayList
import com.cylebex.enlighten.view.MrcBookView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * showTag turns on the rank badge for every row, and recent allows the cover to show a playback
 * percentage; both default to false.
 */
class MrcLinearListAdapter(context: Context?, datas: List<MrcBookItem>?, listener: OnMrcListItemClickListener,
    var showTag: Boolean = false,var recent: Boolean = false) :
        CommonAdapter<MrcBookItem>(context, R.layout.item_mrc_linear_book, datas) {
    /**
     * Receives both the tracking callbacks and the play request for each clicked row.
     */
    var itemListener = listener

    init {
        // Registration happens once per adapter instance, so every instance created stays
        // subscribed until unRegisterEvent is called.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // Any other event type is ignored; a matching one rebinds all visible rows through
            // convert rather than only the affected row.
            16, 13, 22, 23 -> {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * When the item is null nothing is bound, so a recycled row keeps whatever content it showed
     * before.
     */
    override fun convert(holder: ViewHolder, mrcBookItem: MrcBookItem?, position: Int) {
        if (mrcBookItem != null) {
            holder.getView<TextView>(R.id.tv_name).text = mrcBookItem.name ?: ""
            holder.getView<TextView>(R.id.tv_desc).text = mrcBookItem.desc ?: ""
            holder.getView<TextView>(R.id.tv_play_count).text = mrcBookItem.playCount.parseToCountStr("人听过")
            // If audio or its duration is null, the text becomes null and the view shows nothing.
            holder.getView<TextView>(R.id.tv_duration).text = mrcBookItem.audio?.longDuration?.toDurationStr2()

            val bookView = holder.getView<MrcBookView>(R.id.bookview)
            bookView.setImageUrl(mrcBookItem.cover)
            //书籍播放进度
            val type = Preferences.getMrcOnlineType()
            // Progress is set only when recent is true, audioType is non-zero and the online type
            // is "willDated" or "paid"; setPercent is not called in any other case.
            if (recent && (mrcBookItem.audio?.audioType ?: 0) != 0 && (type == "willDated" || type == "paid")) {
                bookView.setPercent(mrcBookItem.audio.playRate)
            }

            val topTagTV = holder.getView<TextView>(R.id.tv_top_tag)
            // position is zero-based, so the first row reads "Top 1" and the fourth reads "Top 4".
            topTagTV.text = String.format(Locale.getDefault(), "Top %d", position + 1)
            if (showTag) {
                topTagTV.visibility = View.VISIBLE
                // Positions 0 to 2 (Top 1 to Top 3) get white text on the first background, and
                // every later row gets dark text on the second.
                if (position < 3) {
                    topTagTV.setTextColor(Color.WHITE)
                    topTagTV.setBackgroundResource(R.drawable.bg_tag_top_1)
                } else {
                    topTagTV.setTextColor(Util.parseResourceColor(R.color.dark))
                    topTagTV.setBackgroundResource(R.drawable.bg_tag_top_2)

                }
            } else {
                topTagTV.visibility = View.GONE
            }
            val tvPlay = holder.getView<TextView>(R.id.tv_play)
            val ivPlay = holder.getView<ImageView>(R.id.iv_play)

            // The play text and the animated icon can appear only for these two online types; for
            // any other type both are hidden.
            if (type == "willDated" || type == "paid"){
                //实时更新播放状态
                val isPause = AudioController.get().isPause
                val audioId = mrcBookItem.audio._id
                // The animated gif replaces the play text only while playback is not paused and
                // the controller reports this audio and book as current under MRC_READING_CLUB.
                if (!isPause && AudioController.get().isCurrentMusic(audioId, mrcBookItem._id, PlayTypeEnum.MRC_READING_CLUB)) {
                    tvPlay.visibility= View.GONE
                    ivPlay.visibility = View.VISIBLE
                    GlideApp.with(ivPlay.context).load("file:///android_asset/audio_play.gif")
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPlay)
                } else {
                    tvPlay.visibility= View.VISIBLE
                    ivPlay.visibility = View.GONE
               }

            }else{
                tvPlay.visibility= View.GONE
                ivPlay.visibility = View.GONE
            }
            // The tracking callback runs before the play request for the same item.
            holder.setOnClickListener(R.id.tv_play) {
                itemListener.buryOnClickItemPlay(mrcBookItem)
                itemListener.onItemClickPlay(mrcBookItem)
            }

            holder.itemView.setOnClickListener {
                itemListener.buryOnClickItem(mrcBookItem)
                // The detail screen receives the book id, or an empty string when it is null, and
                // the adapter's whole data list converted by toPlayList.
                MrcBookDetailActivity.start(mContext, mrcBookItem._id ?: "", "NRead", datas.toPlayList())
            }

            holder.getView<MrcBookView>(R.id.bookview).setImageUrl(mrcBookItem.cover)
        }
    }

    /**
     * Undoes the registration made in init.
     */
    fun unRegisterEvent() {
        EventBus.getDefault().unregister(this)
    }

    interface OnMrcListItemClickListener {
        fun buryOnClickItem(mrcBookItem: MrcBookItem?)
        fun buryOnClickItemPlay(mrcBookItem: MrcBookItem?)
        fun onItemClickPlay(item: MrcBookItem?)
    }
}
