/*
 * Binds a MusicInfo entry as a row with a start-end date range above a nested three-column grid of
 * Album cells. onCreateViewHolder builds the grid, its spacing decoration and its MultiTypeAdapter
 * once per view holder, and the shared albumItemViewBinder draws every cell. onBindViewHolder only
 * sets the date and swaps the grid's items. onMessageEvent rebinds the outer list for the listed
 * EventBus types and prints any exception, including a missing adapter hitting !!.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.store.Album
import com.cylebex.enlighten.bean.store.MusicInfo
import com.cylebex.enlighten.util.toSimpleDate
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

class DateItemViewBinder( @JvmField val albumItemViewBinder: AlbumItemViewBinder) : BaseItemViewBinder<MusicInfo>() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            16, 13, 22, 23 -> {
                try {
                    adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val rvAlbum = baseViewHolder.getView<RecyclerView>(R.id.rv_album)
        // These are built here rather than in bind, so each holder keeps one layout manager, one
        // decoration and one adapter. addItemDecoration would otherwise stack a new decoration on
        // every bind.
        val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        rvAlbum.layoutManager = gridLayoutManager
        // Width left after 315 dp of cells is split into four parts for the three columns. For
        // example, on a 1080 px screen where dp2px(315f) is 945, the result is (1080 - 945) / 4 =
        // 33.75, rounded to 34 px.
        val rvItemPadding = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(315f)) / 4f
        rvAlbum.addItemDecoration(GridSpacingItemDecoration(3, rvItemPadding.roundToInt(),
            ScreenUtils.dp2px( 10f), true))
        val was = MultiTypeAdapter()
        was.register(Album::class.java, albumItemViewBinder)
        rvAlbum.adapter = was
        return baseViewHolder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: MusicInfo) {
        super.onBindViewHolder(holder, item)
        // The date text is the two toSimpleDate results joined by a hyphen.
        holder.getView<TextView>(R.id.tv_date).text = (item.startDate.toSimpleDate()) + "-" + (item.endDate.toSimpleDate())
        val gridLayoutManager = holder.getView<RecyclerView>(R.id.rv_album).adapter
        if (gridLayoutManager is MultiTypeAdapter) {
            val musicInfo = item.musicInfo
            // A null musicInfo leaves the grid's previous items in place.
            if (musicInfo != null) {
                gridLayoutManager.items = musicInfo
                gridLayoutManager.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_store_begin_date
    }
}
