/*
 * Shows a video entry as a cover image with its title, and on a tap asks the host gallery to check
 * the entry's VIP level before opening the video detail. The item sits in the view tag set during
 * binding, and the listener created once per holder reads it at click time.
 */
package com.cylebex.enlighten.itemview.gallery.game_parenting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.activity.vip.ContentVideoDetailActivity
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.interfaces.IBaseGallery
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.bean.VipParentCategoryInfo
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.UIUtils
import com.cylebex.enlighten.view.vip.VipLockDialog

class VideoCoverItemViewBinder(val pageName: String) : BaseItemViewBinder<VipParentCategoryInfo.VideoItem>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: VipParentCategoryInfo.VideoItem) {
        // Read back by the click listener, which stays the same while this recycled holder shows
        // different items.
        holder.itemView.tag = item
        FrescoUtils.setImageUrl(holder.getView(R.id.videoImg) as SimpleDraweeView, item.cover)
        val videoTitle = holder.getView(R.id.videoTitle) as TextView
        videoTitle.text = item.title

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holderView = super.onCreateViewHolder(context, parent)
        holderView.itemView.setOnClickListener { view ->
            if (UIUtils.isFastClick()) {
                return@setOnClickListener
            }

            val videoItem = view.tag as VipParentCategoryInfo.VideoItem
            val context = view.context
            // Tracking happens only inside the lock callback, so a host that is not an
            // IBaseGallery neither opens the video nor reports the tap.
            if (context is IBaseGallery) {
                context.showVipLock(videoItem.vipLevel, object : VipLockDialog.VipLockListener{
                    override fun vipLock(pass: Boolean) {
                        if (pass) {
                            // Needs the album id as well as the video's own id; the title is used
                            // only for the event below.
                            ContentVideoDetailActivity.start(view.context, videoItem.albumId, videoItem._id)
                        }
                        // The click is reported whether or not the lock was passed
                        BuryDataManager.getInstance().eventUb(pageName, "ClickVideo", "VideoName", videoItem.title)
                    }
                })
            }
        }
        return holderView
    }

    override fun getLayoutId(): Int {
        return R.layout.item_game_gallery_big_cover_video_item
    }

}
