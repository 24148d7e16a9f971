/*
 * Binds a recommended album row in a gallery list: it loads the square cover, falling back to the
 * plain cover, shows the name, and bolds it when the shared player reports this album as playing.
 * A click opens VipLockDialog, and its callback logs an event and, when vip is true, starts
 * playback with a play list built from the adapter. The playing state lives in globalMusicInfo,
 * which EventBus updates before every row is rebound. The binder is registered in init and
 * unregistered when the activity is destroyed.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.common.view.ZhTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.gallery.AlbumItem as Album
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.gallery.toPlayEnumType
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.util.bold
import com.cylebex.enlighten.util.isPlaying
import com.cylebex.enlighten.util.normal
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.view.vip.VipLockDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecomAlbumViewBinder(val activity: AppCompatActivity, val type: GalleryType) : BaseItemViewBinder<Album>() {

    /**
     * Pixel size of 70dp, passed to Fresco as both the resize width and height, so the cover is
     * requested square.
     */
    val width = ScreenUtils.dp2px(70f)
    /**
     * Snapshot of the player's info. It stays null until the first matching MessageEvent arrives,
     * so until then every name renders normal.
     */
    var globalMusicInfo: GlobalMusicInfo? = null

    init {
        // Registration happens at construction, so every instance receives main-thread
        // MessageEvents from then on until the activity is destroyed.
        EventBus.getDefault().register(this)
        // EventBus holds a reference to each subscriber until it is unregistered, so without this
        // observer the binder and its activity would stay reachable after destruction.
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                EventBus.getDefault().unregister(this@RecomAlbumViewBinder)
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.item_music_gallery_recommend

    override fun onBindViewHolder(holder: BaseViewHolder, item: Album) {
        holder.getView<SimpleDraweeView>(R.id.iv_recommend_music_cover).apply {
            // Uses coverSqur when it is non-null and non-empty, otherwise cover.
            FrescoUtils.setImageUrl(this,
                if (item.coverSqur.isNullOrEmpty()) item.cover else item.coverSqur,
                false, width, width)
        }
        val name = holder.getView<ZhTextView>(R.id.ztv_recommend_music_name)
        name.text = item.name
        // The property is copied to a local because a mutable property cannot be smart-cast, and
        // an event could replace it between checks.
        val info = globalMusicInfo
        // A row is bold only when it matches the item's _id and the gallery type converted to a
        // play enum. Otherwise it is reset, because recycled views may still carry bold from an
        // earlier item.
        if (info != null && isPlaying(info, item._id, type.toPlayEnumType())) {
            name.bold()
        } else {
            name.normal()
        }

        // The listener is replaced on every bind, so it captures the item currently shown in this
        // holder.
        holder.itemView.setOnClickListener {
            VipLockDialog.show(activity.supportFragmentManager, "", "",
                object : VipLockDialog.VipLockListener {
                    override fun vipLock(vip: Boolean) {
                        // The event is logged on every callback, whatever vip is. Playback happens
                        // only when vip is true.
                        BuryDataManager.getInstance().eventUb("StoryHall", "ClickReSong", "SongName", item.name)
                        if (vip) {
                            playAlbum(item)
                        }
                    }
                })
        }
    }

    private fun playAlbum(album: Album) {
        // the play list holds every adapter item except the last one
        when (type) {
            GalleryType.STORY -> {
                album.toStoryInfo().play(activity, false,
                    songList = (0 until adapter.itemCount - 1).map { (adapter.items[it] as Album).toStoryInfo() }
                )
            }
            GalleryType.MUSIC -> {
                album.toMusicInfo().play(activity, false,
                    songList = (0 until adapter.itemCount - 1).map { (adapter.items[it] as Album).toMusicInfo() }
                )
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Only these four event types refresh the rows. All other MessageEvents are ignored.
        if (messageEvent.type == 16 || messageEvent.type == 13 ||
            messageEvent.type == 22 || messageEvent.type == 23) {
            globalMusicInfo = AudioController.get().musicInfo
            // Rebinds every row so the bold state follows the new info. The cost grows with the
            // item count.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
    }

}
