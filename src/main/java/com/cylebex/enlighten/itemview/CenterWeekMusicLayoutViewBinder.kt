/*
 * The center-week albums sit in a two-column grid nested inside one page row. onCreateViewHolder
 * builds the inner adapter and grid once per holder. onBindViewHolder refills the grid from the
 * bean and wires the header clicks. onMessageEvent redraws on a few event types, on the main
 * thread, when EventBus delivers them. The album binder comes from outside, so the same instance
 * draws these cells.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.MessageEvent
import com.cylebex.enlighten.bean.gallery.Small
import com.cylebex.enlighten.bean.vip.CenterWeekBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The center-week section of the music page: its albums side by side, drawn by the shared
 * commonAlbumItemViewBinder; the title and "more" open the center-week list.
 */
class CenterWeekMusicLayoutViewBinder(
    private val onMusicHomeItemViewClickListener: OnMusicHomeItemViewClickListener,
    private val commonAlbumItemViewBinder: CommonAlbumItemViewBinder
) : BaseItemViewBinder<CenterWeekBean>() {

    /**
     * Play state changes (types 16, 13, 22 and 23) redraw the section so the album play marks stay
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMessageEvent(event: MessageEvent) {
        // Every other event type is ignored.
        when (event.type) {
            16, 13, 22, 23 -> {
                // Any exception from the refresh is printed and dropped, so the event handler
                // returns normally.
                try {
                    adapter.notifyDataSetChanged()
                } catch (any: Exception) {
                    any.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            getView<RecyclerView>(R.id.recyclerview).apply {
                adapter = MultiTypeAdapter().apply {
                    // Every Small in the list is drawn by the injected binder.
                    register(Small::class.java, commonAlbumItemViewBinder)
                }
                // Two columns; the decoration below is given the same span count so its gaps line
                // up with the grid.
                layoutManager = GridLayoutManager(context, 2)
                // 11dp is converted to pixels once, when the holder is created, and used as the
                // grid gap.
                addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dp2px(11f), false))
                // With nested scrolling off, the grid moves with the page list instead of
                // scrolling on its own.
                isNestedScrollingEnabled = false
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: CenterWeekBean) {
        super.onBindViewHolder(holder, item)
        holder.getView<TextView>(R.id.tv_title).text = "中心周音乐"
        // The subtitle is hidden on every bind.
        holder.getView<TextView>(R.id.tv_subtitle).visibility = View.GONE
        (holder.getView<RecyclerView>(R.id.recyclerview).adapter as? MultiTypeAdapter)?.run {
            // The grid shows exactly the bean's albums list and is fully redrawn each time.
            items = item.albums
            notifyDataSetChanged()
        }
        // One listener object is shared by the title, the more text and the arrow, so a tap on any
        // of the three calls onClickCenterHome. It is set again on each bind.
        val moreClickListener = { _: View -> onMusicHomeItemViewClickListener.onClickCenterHome() }
        arrayListOf(
            holder.getView<TextView>(R.id.tv_title),
            holder.getView<TextView>(R.id.tv_more),
            holder.getView<IconFontTextView>(R.id.tv_more_arrow)
        ).forEach { it.setOnClickListener(moreClickListener) }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_cylebex_music_centerweek
    }
}
