/*
 * Shows a Game as a small cover tile with its image and name, and turns a tap into a tracked event
 * plus a VIP-gated move to the game detail. Binding stores the item in the view's tag, and the one
 * click listener set up when the holder is created reads that tag each time.
 */
package com.cylebex.enlighten.itemview.gallery.game_parenting

import android.util.ArrayMap
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.content.game.detail.VipGameDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.vip.Game
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.UIUtils
import com.cylebex.enlighten.view.vip.VipLockDialog

class SmallCoverViewBinder(val pageName: String) : BaseItemViewBinder<Game>() {

    /**
     * Shared by every click on this binder; it is cleared before each fill so keys from an earlier
     * game never carry into the next event.
     */
    private val eventParams = ArrayMap<String, Any>()

    override fun onBindViewHolder(holder: BaseViewHolder, item: Game) {
        // The listener is attached once per holder, so after recycling it finds the current item
        // only through this tag.
        holder.itemView.tag = item
        FrescoUtils.setImageUrl(holder.getView(R.id.coverImg) as SimpleDraweeView, item.img)
        val nameTxt = holder.getView(R.id.nameTxt) as TextView
        nameTxt.text = item.name
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holderView = super.onCreateViewHolder(context, parent)
        holderView.itemView.setOnClickListener { view ->
            if (UIUtils.isFastClick()) {
                return@setOnClickListener
            }

            val game = view.tag as Game
            eventParams.clear()
            eventParams["AlbumName"] = game.name
            // A vipLevel of 0 is reported as Unlock and any other value, such as 2, as Lock,
            // whatever the user's own access.
            eventParams["Status"] = if (game.vipLevel == 0) "Unlock" else "Lock"
            // Sent before the host check, so a tap is counted even when no lock dialog can be
            // shown and nothing opens.
            BuryDataManager.getInstance().eventUb(pageName, "ClickParentAlbum", eventParams)

            val context = view.context
            if (context is IBaseGallery) {
                context.showVipLock(game.vipLevel, object : VipLockDialog.VipLockListener{
                    override fun vipLock(pass: Boolean) {
                        if (pass) {
                            VipGameDetailActivity.openVipGameDetailActivity(view.context, game._id, game.name)
                        }
                    }
                })
            }
        }
        return holderView
    }

    override fun getLayoutId(): Int {
        return R.layout.item_game_gallery_small_cover
    }

}
