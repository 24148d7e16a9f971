/*
 * Binds one chosen media thumbnail in the publish picker grid. On bind it picks the URI to show,
 * preferring a video cover or a filtered image over the raw file. It also sets the play overlay
 * and loads the image through GlideApp with a centre crop and rounded corners. Clicks are wired
 * once at holder creation and report the holder's position together with its current Media item.
 */
package com.cylebex.enlighten.itemview.picker.publish

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.album.Media
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.GlideApp
import com.cylebex.enlighten.view.RoundedCornersTransformation

class PickerPublishMediaItemBinder(val pageName: String, val onItemClick: OnPublishMediaItemClickListener) : BaseItemViewBinder<Media>() {

    val roundTransformation: MultiTransformation<Bitmap> = MultiTransformation(CenterCrop(),
            RoundedCornersTransformation(ScreenUtils.dp2px(8f), 0))

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val viewHolder = super.onCreateViewHolder(context, parent)
        // Reading itemData at click time, instead of capturing an item, means a recycled holder
        // reports the Media it is bound to now. The type check skips holders with no Media bound.
        viewHolder.itemView.setOnClickListener { view ->
            if (viewHolder.itemData != null && viewHolder.itemData is Media) {
                onItemClick.onMediaItemClick(viewHolder.absoluteAdapterPosition, viewHolder.itemData as Media)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Media) {
        super.onBindViewHolder(holder, item)
        val cover = holder.getView<ImageView>(R.id.iv_cover)


        // A mediaType of 3 takes the video branch. Both branches set the play icon's visibility
        // because holders are reused: a holder that showed a video must hide the icon again when
        // it is rebound to an image.
        val filePath = if (item.mediaType == 3) {
            holder.getView<ImageView>(R.id.iv_play).visibility = View.VISIBLE
            //视频
            val videoCover = item.videoCoverInfo
            //优先取封面，否则使用原始文件
            videoCover?.imageUri ?: item.fileUri
        } else {
            holder.getView<ImageView>(R.id.iv_play).visibility = View.GONE
            //图片
            val info = item.filterImageInfo
            //优先取滤镜图，否则使用原始文件
            info?.filterImageUri ?: item.fileUri
        }

        // The chosen string is parsed as a Uri. A video whose videoCoverInfo is null falls back to
        // fileUri, while an image that has filterImageInfo shows filterImageUri instead of the
        // original file.
        GlideApp.with(cover.context)
                .load(Uri.parse(filePath))
                .transform(roundTransformation)
                .into(cover)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_picker_publish_media
    }

    interface OnPublishMediaItemClickListener {
        fun onMediaItemClick(position: Int, item: Media)
    }
}
