package com.cylebex.enlighten.itemview.gallery.game_parenting

import android.widget.TextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.VipParentCategoryInfo
import com.cylebex.enlighten.bean.gallery.GalleryType
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.FrescoUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * A video album row of the game and parenting galleries (written from its callers, which register
 * it for VipParentCategoryInfo.Video): the album's cover and name.
 */
class VideoCoverViewBinder(val pageName: String, val type: GalleryType) : BaseItemViewBinder<VipParentCategoryInfo.Video>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: VipParentCategoryInfo.Video) {
        FrescoUtils.setImageUrl(holder.getView<SimpleDraweeView>(R.id.videoAlbumImg), item.img)
        holder.getView<TextView>(R.id.videoAlbumName).text = item.name
    }

    override fun getLayoutId() = R.layout.item_game_gallery_video_album
}
