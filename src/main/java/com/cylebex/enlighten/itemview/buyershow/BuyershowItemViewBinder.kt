/*
 * Binds a buyer-show card in a feed. Text, tags, avatar, vote count and the video flag are filled
 * straight from the GuessCommodity. The media area is then chosen from gifPreview and whether the
 * active network is Wi-Fi. With a preview on Wi-Fi, type "gif" loads the preview URL, "mp4" plays
 * it in the video view over the cover, and any other type loads the cover. Otherwise the cover
 * loads. Image loads share one Glide RequestOptions and are posted to the image view, so they run
 * after the bind returns. A tap logs a tracking event tagged with from and then opens the item's
 * url.
 */
package com.cylebex.enlighten.itemview.buyershow

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.view.SimpleDraweeView
import com.cylebex.common.view.IconFontTextView
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.GuessCommodity
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.FrescoUtils
import com.cylebex.enlighten.util.NetworkUtils
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.UIUtils
import com.cylebex.enlighten.util.parseToCountStr
import com.cylebex.enlighten.util.ugcLeftTagString
import com.cylebex.enlighten.util.ugcRightTagString
import com.cylebex.enlighten.view.RoundedCornersTransformation
import com.cylebex.enlighten.view.UgcTagView
import com.cylebex.videoplayer.SimpleVideoView
import com.cylebex.videoplayer.util.dp2px

/**
 * 宝贝秀item
 */

class BuyershowItemViewBinder(var from: String) : BaseItemViewBinder<GuessCommodity>() {
    /**
     * Every image load of this binder reuses these options: center-crop first, then corners
     * rounded via dp2px(8). With DiskCacheStrategy.RESOURCE the disk cache keeps the transformed
     * result.
     */
    private val requestOptions= RequestOptions()
            .transform(MultiTransformation(CenterCrop(), RoundedCornersTransformation(dp2px(8), 0)))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    override fun onBindViewHolder(holder: BaseViewHolder, item: GuessCommodity) {
        holder.getView<TextView>(R.id.nickNameTxt).text = item.nickName
        holder.getView<UgcTagView>(R.id.ugcTagView).run {
            setThemeAndMonthAge(item.theme, item.age)
            setUgcTag(ugcLeftTagString(item.theme, item.age), ugcRightTagString(item.pcModule, item.pcModuleTagStr), item.tag)
        }
        holder.getView<TextView>(R.id.labelNameTxt).text = item.title
        FrescoUtils.setImageUrl(holder.getView<SimpleDraweeView>(R.id.avatarImg), item.avatar)
        holder.getView<TextView>(R.id.likeCountTxt).text = item.vote.parseToCountStr()

        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift between
        // items with and without video.
        holder.getView<IconFontTextView>(R.id.playFlagIcon).visibility = if (item.hasVideo) View.VISIBLE else View.INVISIBLE

        val videoView = holder.getView<SimpleVideoView>(R.id.videoView)
        val imageView = holder.getView<ImageView>(R.id.img)
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        // The preview is used only on an active Wi-Fi network; on any other network the cover
        // image is shown even when gifPreview exists.
        if (item.gifPreview != null && NetworkUtils.isActiveNetworkWifi(imageView.context)) {
            if (TextUtils.equals(item.gifPreview.type, "gif")) {
                // A preview at least as wide as it is tall gets a square slot, otherwise 3:4; e.g.
                // 400x300 gives "1:1", 300x400 gives "3:4", and 300x300 gives "1:1".
                params.dimensionRatio = if (item.gifPreview.gifWidth >= item.gifPreview.gifHeight) "1:1" else "3:4"
                imageView.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                imageView.post { loadGifPreview(imageView, item, this) }
            } else if (TextUtils.equals(item.gifPreview.type, "mp4")) {
                videoView.visibility = View.VISIBLE
                imageView.visibility = View.INVISIBLE
                videoView.setVideo(item.gifPreview.url, item.cover)
            } else {
                // For an unknown preview type the ratio comes from the cover's picWidth and
                // picHeight, the same as when there is no preview.
                params.dimensionRatio = if (item.picWidth >= item.picHeight) "1:1" else "3:4"
                imageView.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                imageView.post { loadCoverImage(imageView, item, this) }
            }
        } else {
            params.dimensionRatio = if (item.picWidth >= item.picHeight) "1:1" else "3:4"
            imageView.visibility = View.VISIBLE
            videoView.visibility = View.GONE
            imageView.post { loadCoverImageFallback(imageView, item, this) }
        }
        // Reassigning the layout params makes the view request a new layout, so the new
        // dimensionRatio takes effect.
        imageView.layoutParams = params

        // The listener is replaced on every bind and captures this bind's item directly.
        holder.itemView.setOnClickListener { trackAndOpenCommodity(item, this, it) }
        // The comment label shows only when a comment exists and its content is non-null and
        // non-empty.
        holder.getView<View>(R.id.labelCommentTxt).visibility = if (item.comment != null && item.comment!!.content?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }

    override fun getLayoutId()= R.layout.home_item_buyer_show

    companion object {
        private fun loadCoverImage(imageView: ImageView, item: GuessCommodity, binder: BuyershowItemViewBinder) {
            Glide.with(imageView)
                    .load(item.cover)
                    .apply(binder.requestOptions)
                    .into(imageView)
        }

        private fun loadGifPreview(imageView: ImageView, item: GuessCommodity, binder: BuyershowItemViewBinder) {
            Glide.with(imageView)
                    .load(item.gifPreview.url)
                    .apply(binder.requestOptions)
                    .into(imageView)
        }

        private fun loadCoverImageFallback(imageView: ImageView, item: GuessCommodity, binder: BuyershowItemViewBinder) {
            Glide.with(imageView)
                    .load(item.cover)
                    .apply(binder.requestOptions)
                    .into(imageView)
        }

        private fun trackAndOpenCommodity(item: GuessCommodity, binder: BuyershowItemViewBinder, it: View) {
            // Repeated taps that UIUtils.isFastClick reports as too quick are dropped before
            // anything is logged or opened.
            if (UIUtils.isFastClick()) {
                return
            }
            val type = item.url
            // Any preview with a non-empty type counts as video here, including "gif".
            val isVideo = item.gifPreview != null && !item.gifPreview.type.isNullOrEmpty()
            // The "Url" entry holds item.url, and "Number" holds the item's _id.
            val param  = mapOf("Type" to "BabyShow", "Url" to type, "Video" to if (isVideo) "True" else "False", "Number" to item._id)
            BuryDataManager.getInstance().eventUb(binder.from, "ClickBabyShow", param)
            // The jump target is the url with "&from=" and the binder's source appended, e.g. url
            // "x?id=1" and from "home" become "x?id=1&from=home".
            SchemeJumpUtil.dealSchemeJump(it.context, item.url + "&from=" + binder.from)
        }
    }
}
