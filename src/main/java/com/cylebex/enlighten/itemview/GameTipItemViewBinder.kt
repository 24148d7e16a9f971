/*
 * Binds a game-tips tile with its image and name. The click listener is attached once per holder
 * and reads the tip from itemView.tag, which each bind overwrites, so a recycled holder reports
 * its current tip. Repeated taps flagged by UIUtils.isFastClick are ignored before the listener is
 * called.
 */
package com.cylebex.enlighten.itemview

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.vip.GameTips
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.UIUtils

class GameTipItemViewBinder(private val onGameViewClickListener: OnGameViewClickListener) :
    BaseItemViewBinder<GameTips>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        baseViewHolder.itemView.setOnClickListener {
            if (UIUtils.isFastClick()) return@setOnClickListener
            onGameViewClickListener.onGameTipsClick(it.tag as GameTips)
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GameTips) {
        super.onBindViewHolder(holder, item)
        // Must be set on every bind; the cast in the click listener expects a GameTips here.
        holder.itemView.tag = item
        val ivTips = holder.getView<ImageView>(R.id.iv_tips)
        val tvTips = holder.getView<TextView>(R.id.tv_tips)
        ivTips.load(item.img, holder.itemView.context, 8f)
        tvTips.text = item.name
    }

    override fun getLayoutId(): Int {
        return R.layout.item_game_gallery_game_tips
    }
}
