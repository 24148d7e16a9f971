/*
 * Binds one newborn content card: a cover, title, lock badge, age badge and a play-music button
 * from a Content item. Views are looked up once when the holder is created. Click handlers read
 * the item currently bound to the holder, so a recycled holder acts on its latest item. The cover,
 * title and spacer open an unlocked item's video in the landscape player. The play button starts,
 * pauses or resumes the item's music through the shared AudioController.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.common.CommonLandscapeVideoActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.earlycore.Content
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.isCurrentPlayMusic
import com.cylebex.enlighten.util.isPlaying
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights
import com.cylebex.enlighten.view.RoundedCornersTransformation
import com.cylebex.videoplayer.PlayerInfo
import com.cylebex.videoplayer.util.dp2px

/**
 * pageName labels the analytics events and the video config; type is sent as VideoClassify when a
 * video is clicked.
 */
class NewBornItemViewBinder(val pageName: String,val type: String) : BaseItemViewBinder<Content>() {

    /**
     * Built on first use and shared by every holder of this binder, so each cover gets the same
     * 8dp rounded corners.
     */
    private val options: RequestOptions by lazy {
        RequestOptions
                .bitmapTransform(RoundedCornersTransformation(dp2px(8), 0))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val listener = View.OnClickListener{

            // Read at click time rather than captured at creation, because the holder is reused
            // for other items.
            val item = holder.itemData
            if(item is Content){
                // Locked items (isLock other than 0) do nothing here, not even the analytics
                // event.
                if(item.isLock==0){
                    val playerInfoList = arrayListOf<PlayerInfo>()
                    item.video?.playInfo?.run {
                        for (v in this) {
                            // Each playInfo entry becomes one PlayerInfo tagged with the video id.
                            // With no playInfo, the list stays empty but the activity still
                            // starts.
                            playerInfoList.add(PlayerInfo(v.url, v.definition, v.definitionName,item.video._id))
                        }
                    }
                    val mapName = item.video?.name?:""
                    BuryDataManager.getInstance().eventUb(pageName, "ClickVideo", mapOf("VideoName" to mapName,"VideoClassify" to type))
                    CommonLandscapeVideoActivity.start(context, playerInfoList,"",CommonLandscapeVideoActivity.VideoConfig(
                            pageName = pageName, videoType = "video_type_new_born", lessonId = item.lessonId?:"",
                            lessonName = item.video?.name?:""
                    ))
                }
            }
        }
        // The cover, title and spacer all run the same video-opening listener.
        holder.getView<View>(R.id.coverImg).setOnClickListenerWithAppRights(context, null, null) { listener.onClick(it) }
        holder.getView<View>(R.id.titleTxt).setOnClickListenerWithAppRights(context, null, null) { listener.onClick(it) }
        holder.getView<View>(R.id.spaceView).setOnClickListenerWithAppRights(context, null, null) { listener.onClick(it) }

         holder.getView<View>(R.id.playTxt).setOnClickListenerWithAppRights(context) {
            val item = holder.itemData
            if(item is Content){
                item.music?.run {
                    // The event is recorded before the lock check, so taps on locked items are
                    // still counted.
                    BuryDataManager.getInstance().eventUb(pageName, "ClickPlayMusic", "MusicName",item.music.name)
                    if(item.isLock == 0){
                        // Tapping the current music toggles between pause and resume. Tapping any
                        // other music starts it.
                        if (this@run.isCurrentPlayMusic()) {
                            if (AudioController.get().isPause()) {
                                AudioController.get().play()
                            } else {
                                AudioController.get().onPause()
                            }
                        } else {
                            this@run.play(context, true)
                        }
                    }


                }
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Content) {
        super.onBindViewHolder(holder, item)
        // Every view update sits inside this block, so an item whose video is null leaves the
        // holder's views as they were last bound.
        item.video?.run {
            val coverImg = holder.getView(R.id.coverImg) as ImageView
            Glide.with(coverImg).load(cover).apply(options).into(coverImg)
            val titleTxt = holder.getView(R.id.titleTxt) as TextView
            titleTxt.text = name

            holder.getView<View>(R.id.lockImg).visibility = if(item.isLock==1)View.VISIBLE else View.GONE
            val playTxt = holder.getView<TextView>(R.id.playTxt)
            if (item.music == null) {
                playTxt.visibility = View.GONE
            } else {
                // The pause label and background show only while this item's music is the one
                // playing as preparation music.
                if (isMusicPlaying(item.music._id?:"")) {
                    playTxt.text = "暂停播放"
                    playTxt.setBackgroundResource(R.drawable.bg_preparation_pause)
                } else {
                    playTxt.text = "播放音乐"
                    playTxt.setBackgroundResource(R.drawable.bg_preparation_play)
                }
            }
            // Visibility is set here for both branches. The text and background above are updated
            // only when music exists.
            playTxt.visibility = if (item.music == null) View.GONE else View.VISIBLE

            val monthTxt = holder.getView<TextView>(R.id.monthTxt)
            // INVISIBLE rather than GONE keeps the badge's space in the layout when age is
            // missing. For example, an age of 3 shows "3M+".
            monthTxt.visibility = if(item.age == null) View.INVISIBLE else View.VISIBLE
            monthTxt.text = "${item.age}M+"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_preparation_content
    }

    /**
     * 是否播放该音乐
     */
    private fun isMusicPlaying(id: String): Boolean {
        // True when the controller's current music info matches this id under the
        // PREPARATION_MUSIC play type.
        return AudioController.get().getMusicInfo().isPlaying(id, PlayTypeEnum.PREPARATION_MUSIC)
    }
}
