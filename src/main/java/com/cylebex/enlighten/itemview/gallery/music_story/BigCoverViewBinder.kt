/*
 * Binds a gallery row that shows one large tinted album cover plus up to three album slots, and
 * highlights the slot whose album is playing. onBindViewHolder tints the cover, fills the slots
 * through bindAlbumItem, and sends cover taps to openAlbumDetail and slot taps to playAlbum; both
 * log analytics through the shared buryMap. A slot tap stores that row's view in root and its
 * album list in albums. On certain EventBus messages, onMessageEvent caches the controller's
 * current music info and, 100 ms later, refreshPlayingState recolours the names inside root. So
 * events recolour only the last tapped row; other rows use globalMusicInfo on their next bind.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.vip.VipMusicDetailActivity
import com.cylebex.enlighten.activity.content.story.VipStoryDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.gallery.AlbumItem as Album
import com.cylebex.enlighten.bean.gallery.BigCoverBean
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.bean.gallery.toPlayEnumType
import com.cylebex.enlighten.exoplayer2.AudioController
import com.cylebex.enlighten.exoplayer2.GlobalMusicInfo
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.isPlaying
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.Util

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.math.min

class BigCoverViewBinder(val pageName: String, val type: GalleryType) : BaseItemViewBinder<BigCoverBean>() {
    /**
     * Null until a matching event arrives; while null, every slot name gets the non-playing
     * colour.
     */
    var globalMusicInfo: GlobalMusicInfo? = null
    /**
     * Null until the first slot tap, and refreshPlayingState and the delayed post do nothing while
     * it is null.
     */
    var root: View? = null
    var albums: List<Album>? = null
    /**
     * One map is reused for every analytics call, so each caller clears it before filling it.
     */
    var buryMap = ArrayMap<String, Any?>()
    /**
     * Used only by refreshPlayingState; bind-time colouring uses the base_orange and grey_3
     * resources instead.
     */
    val select = Color.parseColor("#ff8700")
    val normal = Color.parseColor("#333333")

    /**
     * Added to the screen's lifecycle on bind, where the binder also joins the bus, so it leaves
     * the bus when that screen is destroyed. A binder with no row bound never joins it.
     */
    private val unregisterOnDestroy = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) EventBus.getDefault().unregister(this@BigCoverViewBinder)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_music_gallery_cover
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: BigCoverBean) {
        // Every bind runs this, and EventBus throws if an already registered subscriber registers
        // again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        (holder.itemView.context as? LifecycleOwner)?.lifecycle?.addObserver(unregisterOnDestroy)
        val cover = holder.getView<View>(R.id.coverCl)
        // Only a GradientDrawable background, either direct or wrapped in an InsetDrawable, is
        // tinted; any other background is set back unchanged.
        var drawable = cover.background
        val bgColor = Util.parseColor(item.bgColor)
        if (drawable is GradientDrawable) {
            drawable.mutate() //这一句很关键，不然会是共享状态
            drawable.setColor(bgColor)
        } else if (drawable is InsetDrawable) {
            if (drawable.drawable is GradientDrawable) {
                drawable.mutate() //这一句很关键，不然会是共享状态
                (drawable.drawable as GradientDrawable).setColor(bgColor)
            }
        }
        cover.background = drawable
        cover.setOnClickListener {
            openAlbumDetail(it.context, item._id, item.name, item.categoryName)
        }
        FrescoUtils.setImageUrl(holder.getView<View>(R.id.coverImg) as SimpleDraweeView, item.cover)
        val labelTxt = holder.getView<View>(R.id.labelTxt) as TextView
        // A null or empty label removes the view from layout (GONE), not just hides it.
        if (item.label.isNullOrEmpty()) labelTxt.visibility = View.GONE else {
            labelTxt.visibility = View.VISIBLE
            labelTxt.text = item.label
        }
        val nameTxt = holder.getView<View>(R.id.nameTxt) as TextView
        nameTxt.text = item.name

        // Each slot lists its view ids in cover, name, play-icon order, which bindAlbumItem reads
        // as ids[0], ids[1] and ids[2].
        val albumPropertyList = Array(3) { i ->
            when (i) {
                0 -> {
                    arrayListOf(R.id.coverImg1, R.id.name1Txt, R.id.icPlay1)
                }
                1 -> {
                    arrayListOf(R.id.coverImg2, R.id.name2Txt, R.id.icPlay2)
                }
                else -> {
                    arrayListOf(R.id.coverImg3, R.id.name3Txt, R.id.icPlay3)
                }
            }
        }

        // Play icons start invisible on every bind, so a reused holder shows icons only for slots
        // filled now, e.g. two albums leave the third icon hidden.
        hideIcons(holder, arrayOf(R.id.icPlay1, R.id.icPlay2, R.id.icPlay3))
        // If this holder is the row last tapped, its album list is refreshed so later events
        // compare against the current data.
        if (root === holder.itemView) this.albums = item.albums
        // At most the first three albums fill slots: five albums fill all three, one fills only
        // slot 0, and a null or empty list fills none.
        item.albums?.let { albums ->
            val count = min(albums.size, 3)
            for (i in 0 until count) {
                bindAlbumItem(holder, albumPropertyList[i], albums[i], albums, item.name)
            }
        }
    }

    private fun hideIcons(holder: BaseViewHolder, integers: Array<Int>) {
        for (id in integers) {
            holder.getView<View>(id).visibility = View.INVISIBLE
        }
    }

    /**
     * Only MUSIC logs a ClickMusicAlbum event, with Status always "Unlock"; STORY just opens its
     * detail screen and other types do nothing.
     */
    private fun openAlbumDetail(ctx: Context, id: String?, name: String?, classification: String?) {
        when (type) {
            GalleryType.MUSIC -> {
                buryMap.clear()
                buryMap["AlbumName"] = name
                buryMap["Status"] = "Unlock"
                buryMap["Classification"] = classification
                BuryDataManager.getInstance().eventUb(pageName, "ClickMusicAlbum", buryMap)
                VipMusicDetailActivity.openVipMusicDetailActivity(ctx, id, "", name)
            }
            GalleryType.STORY -> {
                VipStoryDetailActivity.openVipStoryDetailActivity(ctx, id, "", name)
            }
            else -> {
            }
        }
    }

    private fun bindAlbumItem(holder: BaseViewHolder, ids: ArrayList<Int>, album: Album, albums: List<Album>, albumName: String?) {
        val coverImg1 = holder.getView<View>(ids[0]) as SimpleDraweeView
        // Uses coverSqur unless it is null or empty, in which case cover is shown.
        FrescoUtils.setImageUrl(coverImg1, album.coverSqur.isNullOrEmpty().let { if (it) album.cover else album.coverSqur })
        val nameTxt1 = holder.getView<View>(ids[1]) as TextView
        nameTxt1.text = album.name
        val musicInfo = globalMusicInfo
        // Orange only when cached music info exists and isPlaying matches this album's id for the
        // gallery's play type.
        nameTxt1.setTextColor(nameTxt1.context.resources.getColor(if (musicInfo != null && isPlaying(musicInfo, album._id, toPlayEnumType(type))) R.color.base_orange else R.color.grey_3))
        val playView1 = holder.getView<View>(ids[2])
        playView1.visibility = View.VISIBLE
        // All three views share one action; storing root and albums here is what lets later events
        // recolour this row.
        playView1.setOnClickListener {
            root = holder.itemView
            this.albums = albums
            playAlbum(it.context, album, albums, albumName, album.name)
        }
        nameTxt1.setOnClickListener {
            root = holder.itemView
            this.albums = albums
            playAlbum(it.context, album, albums, albumName, album.name)
        }
        coverImg1.setOnClickListener {
            root = holder.itemView
            this.albums = albums
            playAlbum(it.context, album, albums, albumName, album.name)
        }
    }

    /**
     * The tapped album starts and the whole row list, converted to the same info type, goes along
     * with it.
     */
    private fun playAlbum(ctx: Context, album: Album, list: List<Album>, albumName: String?, songName: String?) {
        when (type) {
            GalleryType.MUSIC -> {
                play(album.toMusicInfo(), ctx, false, list.map {
                    it.toMusicInfo()
                })
            }
            GalleryType.STORY -> {
                play(album.toStoryInfo(), ctx, false, list.map {
                    it.toStoryInfo()
                })
            }
            else -> {
            }
        }

        // The PlayAlbumMusic event is logged for every type, including types that start nothing; a
        // null album name is sent as "".
        buryMap.clear()
        buryMap["AlbumName"] = albumName ?: ""
        buryMap["SongName"] = songName
        BuryDataManager.getInstance().eventUb(pageName, "PlayAlbumMusic", buryMap)
    }

    private fun refreshPlayingState() {
        val nameList = arrayListOf(R.id.name1Txt, R.id.name2Txt, R.id.name3Txt)
        // A null albums list gives zero passes; more than three albums still only checks three
        // names.
        for (i in 0 until min(3, albums?.size ?: 0)) {
            val musicInfo = globalMusicInfo
            // A null album id is compared as "".
            if (musicInfo != null && isPlaying(musicInfo, albums?.get(i)?._id
                            ?: "", toPlayEnumType(type))) {
                root?.findViewById<TextView>(nameList[i])?.setTextColor(select)
            } else {
                root?.findViewById<TextView>(nameList[i])?.setTextColor(normal)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only these four message types trigger a refresh; all others are ignored.
        if (event.type == 16 || event.type == 13 || event.type == 22 || event.type == 23) {
            globalMusicInfo = AudioController.get().musicInfo
            // With no tapped row, root is null and nothing is scheduled, though the music info is
            // still cached.
            root?.postDelayed({ refreshPlayingState() }, 100L)
        }
    }
}
