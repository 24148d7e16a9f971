/*
 * Binds one album cell with cover, name and lock badge, and passes taps to
 * OnWhiteNoisyItemClickListener. Taps go through setOnClickListenerWithAppRights with the item's
 * lock flag, so the listener is called only through that helper.
 */
package com.cylebex.enlighten.itemview

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.gallery.AlbumItem
import com.cylebex.enlighten.util.canUseFreeContent
import com.cylebex.enlighten.util.load
import com.cylebex.enlighten.util.setOnClickListenerWithAppRights

class WhiteNoisyItemBinder(onWhiteNoisyItemClickListener: OnWhiteNoisyItemClickListener) : BaseItemViewBinder<AlbumItem>() {

    private var clickListener: OnWhiteNoisyItemClickListener = onWhiteNoisyItemClickListener

    override fun onBindViewHolder(holder: BaseViewHolder, item: AlbumItem) {
        super.onBindViewHolder(holder, item)
        val coverView = holder.getView<ImageView>(R.id.iv_album_cover)
        val title = holder.getView<TextView>(R.id.album_name)

        // Prefers the square cover when it is non-empty and falls back to the regular cover.
        load(coverView, if (!TextUtils.isEmpty(item.coverSqur)) item.coverSqur else item.cover, holder.itemView.context, 8f)
        title.text = item.name
        // The lock badge shows whenever canUseFreeContent rejects the item's lock flag.
        holder.getView<ImageView>(R.id.iv_lock).visibility = if (canUseFreeContent(item.isLock)) View.GONE else View.VISIBLE

        holder.itemView.setOnClickListenerWithAppRights(holder.itemView.context, item.isLock) { handleItemClick(item, it) }
    }

    /**
     * Forwards only the item; the tapped view is not passed on.
     */
    private fun handleItemClick(item: AlbumItem, view: View) {
        clickListener.onItemClick(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_white_noisy
    }
}
