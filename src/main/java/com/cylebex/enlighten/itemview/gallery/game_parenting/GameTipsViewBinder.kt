/*
 * Binds a game-tips list item: each bind stores the GameTips on the row view and loads its image.
 * The click listener, set once per created holder, reads that stored item back, logs a click event
 * and opens the tips screen.
 */
package com.cylebex.enlighten.itemview.gallery.game_parenting

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.game.tips.GameTipsActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.vip.GameTips
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.UIUtils

class GameTipsViewBinder(val pageName: String)
    : BaseItemViewBinder<GameTips>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: GameTips) {
        // The click listener set in onCreateViewHolder outlives rebinds, so it reads the current
        // item from this tag; without it a recycled row would have no way to know which tips it
        // now shows.
        holder.itemView.tag = item
        FrescoUtils.setImageUrl(holder.getView<SimpleDraweeView>(R.id.tipsImg), item.img)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        holder.itemView.setOnClickListener({ view ->
            if (UIUtils.isFastClick()) return@setOnClickListener
            val tips = view.tag as GameTips
            BuryDataManager.getInstance().eventUb(pageName, "ClickTips", "Status",
                    if (tips.vipLevel == 0.0) "Unlock" else "Lock")
            GameTipsActivity.openGameTipsActivity(view.context, tips._id)
        })
        return holder
    }

    override fun getLayoutId() = R.layout.item_game_gallery_game_tips
}
