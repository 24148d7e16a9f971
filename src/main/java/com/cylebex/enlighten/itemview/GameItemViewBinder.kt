/*
 * Binds a game cover tile. The click listener is attached once per holder and finds its game
 * through itemView.tag, which onBindViewHolder sets on each bind. A recycled holder therefore
 * reports the game it currently shows. Taps that UIUtils.isFastClick flags are dropped before the
 * listener is called.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.vip.Game
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.UIUtils

class GameItemViewBinder(private val onGameViewClickListener: OnGameViewClickListener) :
    BaseItemViewBinder<Game>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        baseViewHolder.itemView.setOnClickListener {
            if (UIUtils.isFastClick()) return@setOnClickListener
            // The tag holds the Game from the latest bind, not the one present when the listener
            // was attached.
            onGameViewClickListener.onGameItemClick(it.tag as Game)
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Game) {
        holder.itemView.tag = item
        val ivCover = holder.getView<ImageView>(R.id.iv_cover)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        ivCover.load(item.img, holder.itemView.context, 8f)
        tvName.text = item.name
    }

    override fun getLayoutId(): Int {
        return R.layout.item_game_gallery_small_cover
    }
}
