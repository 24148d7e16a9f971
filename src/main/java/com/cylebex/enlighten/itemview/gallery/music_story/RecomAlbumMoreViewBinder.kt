/*
 * Binds a "recommend all" row whose whole item view runs the click listener passed in as the item.
 */
package com.cylebex.enlighten.itemview.gallery.music_story

import android.view.View
import com.cylebex.enlighten.R
import com.cylebex.enlighten.itemview.BaseItemViewBinder

class RecomAlbumMoreViewBinder : BaseItemViewBinder<View.OnClickListener>() {

    override fun getLayoutId() = R.layout.item_music_gallery_recommend_all

    override fun onBindViewHolder(holder: BaseViewHolder, item: View.OnClickListener) {
        // Rebinding replaces the previous listener.
        holder.itemView.setOnClickListener(item)
    }

}
