/*
 * Binds an album section row as a nested three-column grid. Its cells are TioAlbumItem entries
 * drawn by TmMusicAlbumItemBinder, which receives this binder's click listener. The adapter, grid
 * manager and spacing decoration are set up once per holder. Each bind replaces the grid's items
 * with the bean's list and redraws every cell.
 */
package com.cylebex.enlighten.itemview.paywall

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.paywall.TioAlbumItem
import com.cylebex.enlighten.bean.paywall.TioAlbumLayoutBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class TmMusicAlbumBinder(val onTmMusicItemClickListener:OnTmMusicItemClickListener): BaseItemViewBinder<TioAlbumLayoutBean>() {

    override fun getLayoutId(): Int {
        return R.layout.layout_tio_music_album
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)

        val multiTypeAdapter = MultiTypeAdapter()
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
        // 15dp converted to pixels; the same value is passed for both spacing arguments of the
        // decoration.
        val space = ScreenUtils.dp2px(15f)

        multiTypeAdapter.register(TioAlbumItem::class.java,
            TmMusicAlbumItemBinder(onTmMusicItemClickListener)
        )
        recyclerView.adapter = multiTypeAdapter
        recyclerView.layoutManager = GridLayoutManager(context,3)
        // The decoration is added only here, once per holder. Adding it during bind would stack
        // another spacing decoration on every rebind.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3,space,space,false))
        return holder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BaseViewHolder, item: TioAlbumLayoutBean) {
        super.onBindViewHolder(holder, item)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerview)
        val adapter = recyclerView.adapter
        // If the adapter is not a MultiTypeAdapter, the update is skipped rather than throwing.
        if(adapter is MultiTypeAdapter) {
            adapter.items = item.list
            adapter.notifyDataSetChanged()
        }
    }
}
