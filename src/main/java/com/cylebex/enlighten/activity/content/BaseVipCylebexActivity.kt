/*
 * Base screen for VIP content lists. It inflates a shared layout with a title bar, a favourite
 * button and a vertical RecyclerView, and leaves the adapter, title, header background and data
 * loading to subclasses. Subclasses store album lists by album id through putMap; the click
 * handlers look these up to send an analytics event and start playback, and refreshList swaps the
 * adapter's items. requestPageData runs on every onResume, so the page reloads each time it
 * returns to the front, and registerEvents in onCreate pairs with unregisterEvents in onDestroy.
 */
package com.cylebex.enlighten.activity.content

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.SystemUtils
import com.cylebex.enlighten.activity.base.BaseActivity
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.databinding.ActivityVipContentBinding
import com.cylebex.enlighten.play.PlayTypeEnum
import com.cylebex.enlighten.util.play
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights
import com.cylebex.enlighten.util.getVipTopMargin
import com.cylebex.enlighten.view.MobileFlowNotifyDialog
import kotlin.math.abs

abstract class BaseVipCylebexActivity : BaseActivity() {

    /**
     * Built lazily, so the dialog is created only when an event first asks for it, and then
     * reused.
     */
    private val mobileFlowNotifyDialog by lazy {
        MobileFlowNotifyDialog(this)
    }

    /**
     * Assigned at the start of onCreate; refreshList or any other binding access before that
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ActivityVipContentBinding

    abstract val backTopRes: Int
    abstract val titleName: String
    abstract val recyclerAdapter: MultiTypeAdapter

    abstract fun requestPageData()
    abstract fun showFav(): Boolean

    private var scrollOffset = 0
    /**
     * Maps an album id to its item list. Values may be null, so contains can be true while play
     * and onMusicItemClickPlay do nothing for that id.
     */
    private val albumItemsMap = ArrayMap<String, List<AlbumItem>?>()

    /**
     * Checks only the key, so an id stored with a null list still counts as present.
     */
    fun contains(albumId: String) = albumItemsMap.containsKey(albumId)

    open fun onFavClick() {}
    open fun registerEvents() {}
    open fun unregisterEvents() {}

    fun dealWithMessageEvent(event: MessageEvent) {
        // event type 23 asks for the mobile data notice
        if (event.type == 23) {
            mobileFlowNotifyDialog.show(MobileFlowNotifyDialog.AudioNotifyListener(), "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVipContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemUtils.setStatusBarFullTransparent(this)

        SystemUtils.setStatusBarFullTransparent(this)
        SystemUtils.initSystemBar(binding.clTitle)

        with(binding) {
            // showFav is read once here; a later change in what it returns does not update the
            // button.
            tvFav.visibility = if (showFav()) View.VISIBLE else View.GONE
            tvTitle.text = titleName

            iftBack.setOnClickListener { finish() }
            // The favourite click goes through setOnClickListenerWithAppRights with this activity,
            // and then calls onFavClick, which does nothing unless a subclass overrides it.
            tvFav.setOnClickListenerWithAppRights(this@BaseVipCylebexActivity) { onFavClick() }

            recyclerview.layoutManager =
                LinearLayoutManager(this@BaseVipCylebexActivity, LinearLayoutManager.VERTICAL, false)
            recyclerview.adapter = recyclerAdapter
            // show the title once the list has scrolled past the top area
            recyclerview.setOnScrollChangeListener { _, _, _, _, scrollY ->
                scrollOffset = recyclerview.computeVerticalScrollOffset()
                // The scrollY argument is ignored and the offset comes from
                // computeVerticalScrollOffset. For example, if getVipTopMargin returns 200, an
                // offset of 150 keeps the title GONE and an offset of 200 makes it VISIBLE.
                when {
                    // The title stays hidden until the list's scroll offset reaches vipTopMargin.
                    abs(scrollOffset) >= getVipTopMargin() -> tvTitle.visibility = View.VISIBLE
                    else -> tvTitle.visibility = View.GONE
                }
            }

            vTop.setBackgroundResource(backTopRes)
        }

        // Subclass hooks run only after the views and adapter are set up.
        registerEvents()

        onceDayShowInVip()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvents()
    }

    /**
     * The clicked item's showType picks the analytics event: 7 and 6 send song events, and any
     * other type sends ClickMusicAlbum or PlayAlbumMusic depending on _music_type. Playback then
     * needs the list stored under the item's albumId, so an item whose album never went through
     * putMap is reported but not played.
     */
    fun onMusicItemClickPlay(albumItem: AlbumItem) {
        when (albumItem.showType) {
            // Cylebex content
            7 -> {
                bury("ClickCylebexSong", ArrayMap<String, Any>().apply {
                    put("Position", "Song")
                    put("SongName", albumItem.name)
                })
            }
            // white noise
            6 -> {
                bury("ClickWhiteNoise", ArrayMap<String, Any>().apply {
                    put("Position", "Song")
                    put("SongName", albumItem.name)
                })
            }
            else -> {
                // A null _music_type never equals the enum name, so such items are reported as
                // PlayAlbumMusic.
                if (TextUtils.equals(albumItem._music_type, PlayTypeEnum.MUSIC_INFO.name)) {
                    bury("ClickMusicAlbum", ArrayMap<String, Any>().apply {
                        put("AlbumName", albumItem.albumName.toString())
                        put("SongName", albumItem.name)
                    })
                } else {
                    bury("PlayAlbumMusic", ArrayMap<String, Any>().apply {
                        put("AlbumName", albumItem.albumName.toString())
                        put("SongName", albumItem.name)
                    })
                }
            }
        }

        // Playback starts from the clicked item itself and passes its own showType, unlike play,
        // which starts from the list's first item.
        val list = albumItemsMap[albumItem.albumId]
        list?.also {
            albumItem.play(list, this, albumItem.showType)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate.
        requestPageData()
    }

    /**
     * A missing or empty stored list plays nothing. Its first item picks the analytics event. The caller's showType, which may be null, goes to playback. Types
     * other than 7, 6 and 9 report nothing.
     */
    fun play(albumId: String, showType: Int?) {
        albumItemsMap[albumId]?.takeIf { it.isNotEmpty() }?.also { entity ->
            when (entity[0].showType) {
                // Cylebex content
                7 -> {
                    bury("ClickCylebexSong", ArrayMap<String, Any>().apply {
                        put("Position", "Song")
                        put("SongName", entity[0].name)
                    })
                }
                // white noise
                6 -> {
                    bury("ClickWhiteNoise", ArrayMap<String, Any>().apply {
                        put("Position", "Song")
                        put("SongName", entity[0].name)
                    })
                }
                9 -> {
                    bury("ClickCenterMusic", ArrayMap<String, Any>().apply {
                        put("Position", "Album")
                        put("SongName", entity[0].name)
                    })
                }
            }
            // Playback always starts from the first stored item, whatever item the caller has in
            // view.
            entity[0].play(entity, this, showType)
        }
    }

    fun putMap(key: String, value: List<AlbumItem>?) {
        // Replaces any list already stored under the key; a null value still keeps the key
        // present.
        albumItemsMap.put(key, value)
    }

    fun refreshList(items: List<Any>) {
        with(binding.recyclerview) {
            (adapter as? MultiTypeAdapter)?.run {
                this.items = items
                notifyDataSetChanged()
            }
        }
    }
}
