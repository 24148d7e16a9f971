/*
 * Binds one album content row: a rounded cover and title from the item's video, a lock mark, an
 * optional music button and a month-age badge. Click listeners are attached once per holder and
 * read the holder's current itemData at tap time, so a recycled holder acts on the item it now
 * shows. Cover, title and spacer open the video in a landscape player; the music button starts,
 * pauses or resumes audio through AudioController. Both run only when isLock is 0 and isEnd is
 * false, otherwise a toast is shown.
 */
package com.cylebex.enlighten.itemview.monthage.mini

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.common.CommonLandscapeVideoActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.earlycore.Content
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.isCurrentPlayMusic
import com.cylebex.enlighten.util.isPlaying
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.view.RoundedCornersTransformation
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.util.dp2px

/**
 * pageName and type go into analytics events, and pageName also goes into the video player config;
 * isEnd blocks playback for every row of this binder.
 */
class AlbumItemViewBinder(private val pageName: String, private val type: String, private val isEnd: Boolean) : BaseItemViewBinder<Content>() {

    /**
     * Built on first use and then shared by every cover load of this binder.
     */
    val options by lazy {
        RequestOptions.bitmapTransform(RoundedCornersTransformation(8.dp2px(), 0))
    }

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_content
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)

        // Shared by the cover, title and spacer views so all three act the same on tap.
        val block: () -> Unit = {
            if (viewHolder.itemData !is Content) {
            } else {
                val dataItem = viewHolder.itemData as Content
                // Any isLock other than 0 counts as locked here, while the lock icon is shown only
                // for exactly 1.
                if (dataItem.isLock == 0) {
                    if (isEnd) {
                        Toast.makeText(context, "体验课已到期", Toast.LENGTH_SHORT).show()
                    } else {
                        // Copies each playInfo entry into a PlayerInfo; with no video or no
                        // playInfo the list stays empty and the player is still started.
                        val playInfoList = ArrayList<PlayerInfo>()
                        dataItem.video?.playInfo?.forEach {
                            playInfoList.add(PlayerInfo(it.url, it.definition, it.definitionName))
                        }
                        BuryDataManager.getInstance().eventUb(pageName, "ClickVideo", mapOf("VideoName" to dataItem.video?.name.orEmpty(), "VideoClassify" to type))
                        CommonLandscapeVideoActivity.start(context, playInfoList, dataItem.video?.cover.orEmpty(), CommonLandscapeVideoActivity.VideoConfig(pageName = pageName))
                    }
                } else {
                    Toast.makeText(context, "开通课程，即可解锁", Toast.LENGTH_SHORT).show()
                }
            }
        }

        viewHolder.getView<View>(R.id.coverImg).setOnClickListener { block() }
        viewHolder.getView<View>(R.id.titleTxt).setOnClickListener { block() }
        viewHolder.getView<View>(R.id.spaceView).setOnClickListener { block() }

        val playTxt = viewHolder.getView(R.id.playTxt) as TextView
        playTxt.setOnClickListener {
            if (viewHolder.itemData !is Content) return@setOnClickListener
            val dataItem = viewHolder.itemData as Content
            // Rows without music do nothing and record no event.
            dataItem.music ?: return@setOnClickListener
            // Recorded before the lock and expiry checks, so the event is logged even when a toast
            // is shown instead of playback.
            BuryDataManager.getInstance().eventUb(pageName, "ClickPlayMusic", "MusicName", dataItem.music!!.name)
            if (dataItem.isLock == 0) {
                if (isEnd) {
                    Toast.makeText(context, "体验课已到期", Toast.LENGTH_SHORT).show()
                } else {
                    val musicInfo = dataItem.music ?: return@setOnClickListener
                    // If this music is already the current one, the tap toggles between pause and
                    // resume; any other music is started with play(context, true).
                    if (musicInfo.isCurrentPlayMusic()) {
                        if (AudioController.get().isPause()) {
                            AudioController.get().play()
                        } else {
                            AudioController.get().onPause()
                        }
                    } else {
                        musicInfo.play(context, true)
                    }
                }
            } else {
                Toast.makeText(context, "开通课程，即可解锁", Toast.LENGTH_SHORT).show()
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {
        super.onBindViewHolder(holder, item)
        // With no video, the cover and title are cleared, and the rest of the row is still bound
        // from this item.
        val video = item.video

        val coverImg = holder.getView(R.id.coverImg) as ImageView
        Glide.with(coverImg).load(video?.cover).apply(options).into(coverImg)
        (holder.getView(R.id.titleTxt) as TextView).text = video?.name

        holder.getView<View>(R.id.lockImg).visibility = if (item.isLock == 1) View.VISIBLE else View.GONE

        val playTxt = holder.getView(R.id.playTxt) as TextView
        //显示音频 按钮
        if (item.music == null) {
            playTxt.visibility = View.GONE
        } else {
            // The label and background show whether this item's music is the one AudioController
            // holds as playing; the row only changes when it is bound again.
            if (isMusicPlaying(item.music?._id.orEmpty())) {
                playTxt.text = "暂停播放"
                playTxt.setBackgroundResource(R.drawable.bg_preparation_pause)
            } else {
                playTxt.text = "播放音乐"
                playTxt.setBackgroundResource(R.drawable.bg_preparation_play)
            }
        }
        // Set again for both cases so a recycled row that was hidden for a previous item shows the
        // button when this item has music.
        playTxt.visibility = if (item.music == null) View.GONE else View.VISIBLE
        //显示月龄
        val monthTxt = holder.getView(R.id.monthTxt) as TextView
        // INVISIBLE rather than GONE keeps the badge's space in the row.
        monthTxt.visibility = if (item.age == null) View.INVISIBLE else View.VISIBLE
        monthTxt.text = "${item.age}M+"
    }

    /**
     * Compares AudioController's current music info with musicId under the PREPARATION_MUSIC play
     * type.
     */
    private fun isMusicPlaying(musicId: String): Boolean {
        val musicInfo = AudioController.get().getMusicInfo()
        return musicInfo.isPlaying(musicId, PlayTypeEnum.PREPARATION_MUSIC)
    }
}
