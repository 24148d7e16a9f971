/*
 * Binds a home section that holds a nested vertical list of albums. Holder creation builds one
 * MultiTypeAdapter per holder and wires its click listeners once. Those listeners read
 * baseViewHolder.itemData at click time, so they follow whatever item is bound later. Binding sets
 * the title, visibility and background according to showType, then replaces the nested list's
 * items.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.EarlyCylebexMusic
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.util.isCenterMusic
import com.cylebex.enlighten.util.isCylebexChildrenMusic

/**
 * 音乐列表item
 */
class MusicLayoutViewBinder(
    private val onMusicHomeItemViewClickListener: OnMusicHomeItemViewClickListener,
    private val commonMusicItemViewBinder: CommonMusicItemViewBinder
) : BaseItemViewBinder<EarlyCylebexMusic>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_family_edu_audio
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val rvMusic = baseViewHolder.getView<RecyclerView>(R.id.rv_music)
        val tvMore = baseViewHolder.getView<View>(R.id.tv_more)
        val vBack = baseViewHolder.getView<View>(R.id.v_back)
        val musicAdapter = MultiTypeAdapter()
        // All nested adapters created here share the single commonMusicItemViewBinder passed to
        // the constructor.
        musicAdapter.register(AlbumItem::class.java, commonMusicItemViewBinder)
        rvMusic.adapter = musicAdapter
        rvMusic.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvMusic.setRecycledViewPool(rvMusic.recycledViewPool)
        val tvNoisy = baseViewHolder.getView<TextView>(R.id.tv_noisy)
        tvNoisy.setOnClickListener {
            // If noiseAlbumId is null, the tap does nothing.
            val item = baseViewHolder.itemData
            if (item is EarlyCylebexMusic) {
                item.noiseAlbumId?.let { id -> onMusicHomeItemViewClickListener.onClickNoisyHome(id)}
            }
        }

        val tvChildren = baseViewHolder.getView<TextView>(R.id.tv_children)
        tvChildren.setOnClickListener {
            onMusicHomeItemViewClickListener.onClickChildrenHome()
        }
        // The background and the "more" view share one handler. If showType is neither center nor
        // children music, a tap on them has no effect.
        val views = mutableListOf(vBack, tvMore)
        views.forEach {view ->
            view.setOnClickListener {
                val item = baseViewHolder.itemData
                if (item is EarlyCylebexMusic) {
                    when {
                        item.showType.isCenterMusic() -> {
                            onMusicHomeItemViewClickListener.onClickCenterHome()
                        }
                        item.showType.isCylebexChildrenMusic() -> {
                            onMusicHomeItemViewClickListener.onClickChildrenHome()
                        }
                    }
                }
            }
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: EarlyCylebexMusic) {
        super.onBindViewHolder(holder, item)
        val tvNoisy = holder.getView<TextView>(R.id.tv_noisy)
        val tvChildren = holder.getView<TextView>(R.id.tv_children)
        val musicGroup: Group = holder.getView(R.id.group_music)
        val rvMusic = holder.getView<RecyclerView>(R.id.rv_music)
        val tvMusicTitle = holder.getView<TextView>(R.id.tv_music_title)
        val vBlank = holder.getView<View>(R.id.v_blank)
        val vBack = holder.getView<View>(R.id.v_back)
        // The center check comes first, so it wins if both match. When neither matches, nothing is
        // reset, so the holder keeps the title, visibility and background from its previous bind.
        when {
            item.showType.isCenterMusic() -> {
                tvMusicTitle.text = "中心每周歌单"
                tvNoisy.visibility = View.VISIBLE
                tvChildren.visibility = View.VISIBLE
                vBlank.visibility = View.VISIBLE
                vBack.setBackgroundResource(R.drawable.layer_center_music)
            }
            item.showType.isCylebexChildrenMusic() -> {
                tvMusicTitle.text = "彩虹儿歌"
                tvNoisy.visibility = View.VISIBLE
                tvChildren.visibility = View.GONE
                vBlank.visibility = View.GONE
                vBack.setBackgroundResource(R.drawable.layer_gymbosongs)
            }
        }
        val album = item.album.album
        // A null or empty album list hides the whole music group. Otherwise the nested items are
        // replaced and the whole nested list is redrawn.
        if (!album.isNullOrEmpty()) {
            (rvMusic.adapter as MultiTypeAdapter).items = item.album.album!!
            rvMusic.adapter?.notifyDataSetChanged()
            musicGroup.visibility = View.VISIBLE
        } else {
            musicGroup.visibility = View.GONE
        }
    }
}
