/*
 * Binds a section card with icon, title, a nested vertical list of albums and a "more" link. The
 * nested list is built once per holder in onCreateViewHolder and refilled on every bind. Album
 * rows are drawn by the shared CommonMusicItemViewBinder. The "more" text and its arrow both go
 * through handleNoisyClick to OnMusicHomeItemViewClickListener.
 */
package com.cylebex.enlighten.itemview

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.bean.vip.WhiteNoisyBean
import com.cylebex.enlighten.util.load

class WhiteNoisyLayoutViewBinder(
        onMusicHomeItemViewClickListener: OnMusicHomeItemViewClickListener,
        commonMusicItemViewBinder: CommonMusicItemViewBinder
        ) : BaseItemViewBinder<WhiteNoisyBean>() {

    private val homeClickListener: OnMusicHomeItemViewClickListener = onMusicHomeItemViewClickListener
    private val musicItemBinder: CommonMusicItemViewBinder = commonMusicItemViewBinder

    /**
     * Every holder gets its own MultiTypeAdapter, but all of them register the same
     * CommonMusicItemViewBinder instance for AlbumItem.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
        val adapter = MultiTypeAdapter().apply {
            register(AlbumItem::class.java, musicItemBinder)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Nested scrolling is off, so the inner list does not scroll by itself inside the outer
        // feed.
        recyclerView.isNestedScrollingEnabled = false

        return holder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: WhiteNoisyBean) {
        super.onBindViewHolder(holder, item)

        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
        val iconView = holder.getView<ImageView>(R.id.iv_icon)
        val title = holder.getView<TextView>(R.id.tv_title)
        title.text = item.name
        load(iconView,item.cover,holder.itemView.context,18f)
        // The adapter is looked up on the view instead of stored, relying on the one set in
        // onCreateViewHolder.
        val adapter = recyclerView.adapter
        if (adapter is MultiTypeAdapter) {
            val albums = item.albums
            // When albums is null the adapter keeps the previous item's list, so a recycled holder
            // can show stale rows.
            if (albums != null) {
                adapter.items = albums
                adapter.notifyDataSetChanged()
            }
        }

        val list = mutableListOf(
            holder.getView<TextView>(R.id.tv_more),
            holder.getView<IconFontTextView>(R.id.tv_more_arrow),
        )

        // The text and the arrow share one handler, so either can be tapped.
        list.forEach {
            it.setOnClickListener {
                handleNoisyClick(item, it)
            }
        }
    }

    private fun handleNoisyClick(item: WhiteNoisyBean, view: View) {
        // An empty or null id ignores the tap, and the listener is never called.
        if (!TextUtils.isEmpty(item._id)) {
            homeClickListener.onClickNoisyHome(item._id)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.layout_cylebex_music_noisy
    }

}
