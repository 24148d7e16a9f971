/*
 * Binds a GamesWithTipsBean to a card with a fixed icon and a nested two-column grid.
 * onCreateViewHolder gives each holder its own MultiTypeAdapter, registering Game and GameTips
 * binders that share the click listener, and sets up the grid once. onBindViewHolder then swaps in
 * the bean's games and refreshes the grid. The span lookup reads the adapter's current items by
 * position, so it sizes exactly the list the grid is drawing.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.GridSpacingItemDecoration
import com.cylebex.enlighten.bean.vip.Game
import com.cylebex.enlighten.bean.vip.GameTips
import com.cylebex.enlighten.bean.vip.GamesWithTipsBean
import com.cylebex.enlighten.util.load

class GamesWithTipsViewBinder(private val onGameViewClickListener: OnGameViewClickListener) : BaseItemViewBinder<GamesWithTipsBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        return super.onCreateViewHolder(context, parent).apply {
            val rvGames = this.getView(R.id.rv_games) as RecyclerView
            rvGames.adapter = MultiTypeAdapter().apply {
                register(Game::class.java, GameItemViewBinder(onGameViewClickListener))
                register(GameTips::class.java, GameTipItemViewBinder(onGameViewClickListener))
            }
            val gridLayoutManager = GridLayoutManager(context, 2)
            // Tips take the whole row, games share it two by two
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Example: for items [tip, game, game], the tip spans both columns and the two
                // games share the next row.
                override fun getSpanSize(position: Int): Int {
                    val itemData = (rvGames.adapter as MultiTypeAdapter).items[position]
                    return if (itemData is GameTips) 2 else 1
                }
            }
            rvGames.layoutManager = gridLayoutManager
            // Lets the enclosing list handle scrolling instead of the inner grid.
            rvGames.isNestedScrollingEnabled=false
            rvGames.addItemDecoration(GridSpacingItemDecoration(2, ScreenUtils.dp2px(19f), false))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_cylebex_game_with_tips
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GamesWithTipsBean) {
        holder.itemView.tag = item
        val ivIcon = holder.getView(R.id.iv_icon) as ImageView
        (holder.getView(R.id.rv_games) as RecyclerView).apply {
            if (adapter is MultiTypeAdapter) {
                // When games is null, the grid keeps whatever list an earlier bind gave this
                // holder.
                item.games?.run {
                    (adapter!! as MultiTypeAdapter).apply {
                        items = this@run
                        notifyDataSetChanged()
                    }
                }
            }
        }
        // Every item shows the same bundled drawable; nothing from the bean changes the icon.
        load(ivIcon, R.drawable.img_game_with_tips, holder.itemView.context, 8f)
    }
}
