/*
 * Binds a music card that lists a theme's content covers in a nested two-row grid. The card's
 * shadow colour depends on whether type is "CN". Each content cover is drawn by CoverViewBinder
 * with the experience-end flag given to this binder. The nested adapter and layout manager are
 * created only when the recycled list lacks them, then refreshed with the bound item's contents.
 */
package com.cylebex.enlighten.itemview.earlycore

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.Content
import com.cylebex.enlighten.bean.ThemeMusic
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.view.ShadowConstraintLayout

class CoreMusicCardItemBinder(
        private val isExperienceEnd: Boolean,
        private val type: String
) : BaseItemViewBinder<ThemeMusic>() {

    /**
     * This shadow is used for every type other than "CN"; the colour below is used for "CN".
     */
    private val experienceShadowColor = Color.argb(119, 255, 218, 221)
    private val defaultShadowColor = Color.rgb(232, 247, 255)

    override fun getLayoutId(): Int {
        return R.layout.item_core_music_card
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ThemeMusic) {
        super.onBindViewHolder(holder, item)

        (holder.getView<View>(R.id.rootView) as ShadowConstraintLayout).setShadowColor(
                if (type == "CN") defaultShadowColor else experienceShadowColor)
        setupAlbumRecyclerView(
                holder.getView(R.id.albumRv),
                item)
    }

    private fun setupAlbumRecyclerView(recyclerView: RecyclerView, item: ThemeMusic) {
        // Reusing an existing MultiTypeAdapter keeps the single CoverViewBinder registration made
        // on the first bind.
        val adapter: MultiTypeAdapter = if (recyclerView.adapter != null && recyclerView.adapter is MultiTypeAdapter) {
            recyclerView.adapter as MultiTypeAdapter
        } else {
            val multiTypeAdapter = MultiTypeAdapter()
            multiTypeAdapter.register(Content::class.java, CoverViewBinder(isExperienceEnd))
            recyclerView.adapter = multiTypeAdapter
            multiTypeAdapter
        }
        // Null or empty contents leave the adapter's earlier items in place.
        if (!item.contents.isNullOrEmpty()) {
            adapter.items = item.contents
        }

        val layoutManager = if (recyclerView.layoutManager != null && recyclerView.layoutManager is GridLayoutManager) {
            recyclerView.layoutManager as GridLayoutManager
        } else {
            // Lays out two rows horizontally with horizontal scrolling turned off, so the grid
            // shows only what fits in the card.
            object : GridLayoutManager(recyclerView.context, 2, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally() = false
            }
        }
        recyclerView.layoutManager = layoutManager

        adapter.notifyDataSetChanged()
    }
}
