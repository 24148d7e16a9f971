/*
 * Binds one flash-sale product card on the home feed: it scales the card to the screen width,
 * formats the sale and crossed-out prices, picks a status badge, and shows either a preview
 * animation, a video or the product picture. Layout scaling happens once per view holder in
 * onCreateViewHolder, while the price spans and text sizes are recomputed on every bind from the
 * same lazily computed ratio. Image loads are queued with post and run through the companion's
 * Glide helpers. Tapping any card records an event and opens the mall tab, whatever the item is.
 */
package com.cylebex.enlighten.itemview.mall

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.annotation.BuryDataManager
import com.cylebex.enlighten.bean.FeedPreview
import com.cylebex.enlighten.bean.GoodCpsItemBean
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.NetworkUtils
import com.cylebex.enlighten.util.RatioUtils
import com.cylebex.enlighten.util.SchemeJumpUtil
import com.cylebex.enlighten.util.toPaidFloatStr
import com.cylebex.videoplayer.SimpleVideoView

/**
 * The activity is held for the life of the binder and is used only as the target of the click
 * jump.
 */
class HomeGoodCpsItemViewBinder(val activity: Activity) : BaseItemViewBinder<GoodCpsItemBean>() {

    // Scale of a half-width card against its 167dp design width
    private val ratio: Float by lazy {
        (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(54f)) / (ScreenUtils.dp2px(167f) * 2f)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_home_member_instant_buy
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // The ratio is applied to the whole inflated tree once per holder. For example, a
        // 1080px-wide screen at density 3 gives (1080 − 162) / (501 × 2) ≈ 0.916.
        RatioUtils.setRatio(ratio, holder.itemView.rootView)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodCpsItemBean) {
        super.onBindViewHolder(holder, item)
        val ivGoodCover: ImageView = holder.getView(R.id.iv_good_cover)
        val videoView: SimpleVideoView = holder.getView(R.id.videoView)

        val tvRealPrice: TextView = holder.getView(R.id.tv_real_price)
        val tvDelPrice: TextView = holder.getView(R.id.tv_del_price)
        val ivLimitBuy: ImageView = holder.getView(R.id.iv_limit_buy)

        // The text is "¥ " followed by the price, so index 0 is the currency sign, index 1 is an
        // unstyled space, and the digits run from index 2 to the end.
        val builder = SpannableStringBuilder()
        builder.append("¥ " + item.promotionPrice.toPaidFloatStr())

        // The true flag makes the size dp-based. toInt truncates, so 13 × 0.916 ≈ 11.9 becomes
        // 11dp.
        builder.setSpan(
            AbsoluteSizeSpan((13 * ratio).toInt(), true), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The digits get the larger 18dp-scaled size (16dp at a ratio of 0.916). The span reads
        // builder.length after append, so it always reaches the last character.
        builder.setSpan(
            AbsoluteSizeSpan((18 * ratio).toInt(), true), 2, builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            StyleSpan(Typeface.BOLD), 2, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvRealPrice.text = builder

        // An original price of zero means there is no price to strike through. The view goes
        // INVISIBLE rather than GONE, so the card keeps its row height.
        if (item.product.originalPrice != 0L) {
            tvDelPrice.visibility = View.VISIBLE
            val priceStr = "${item.linePriceStr} ¥${item.product.originalPrice.toPaidFloatStr()}"
            val spannableString = SpannableString(priceStr)
            // The strike starts just past the label and its space. With the label "Was", the text
            // is "Was ¥…" and the strike covers index 4 to the end, so only the amount is crossed
            // out.
            spannableString.setSpan(
                StrikethroughSpan(),
                item.linePriceStr.length + 1,
                priceStr.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvDelPrice.text = spannableString
            // The TextView textSize setter takes sp, so the old price scales with the card rather
            // than using a fixed layout size.
            tvDelPrice.textSize = 10 * ratio
        } else {
            tvDelPrice.visibility = View.INVISIBLE
        }
        // A started item counts as sold out at exactly 100 percent or once it has ended. An item
        // that has not started goes to the reservation branch even if isEnd is true.
        if ((item.soldPercent == 100 || item.isEnd) && item.isStart) {
            ivLimitBuy.setImageResource(R.drawable.ic_shop_limit_buy_soldout)
        } else if (!item.isStart) {
            if (item.subscribed) {
                ivLimitBuy.setImageResource(R.drawable.ic_shop_reserved_buy)
            } else {
                ivLimitBuy.setImageResource(R.drawable.ic_shop_reserve_buy)
            }
        } else {
            ivLimitBuy.setImageResource(R.drawable.ic_shop_limit_buy)
        }

        // Previews are used only on Wi-Fi. On any other network, or with no preview, the static
        // product picture is loaded instead.
        val feedPreview = item.product.feedPreview
        if (feedPreview != null && NetworkUtils.isActiveNetworkWifi(ivGoodCover.context)) {
            when {
                TextUtils.equals(feedPreview.type, "gif") -> {
                    ivGoodCover.visibility = View.VISIBLE
                    videoView.visibility = View.GONE
                    // post defers the Glide request to the view's message queue, after this bind
                    // pass has finished.
                    ivGoodCover.post {
                        loadPreviewImage(ivGoodCover, feedPreview)
                    }
                }
                TextUtils.equals(feedPreview.type, "mp4") -> {
                    // The cover becomes INVISIBLE, not GONE, so it still holds the card's space
                    // while the video plays.
                    ivGoodCover.visibility = View.INVISIBLE
                    videoView.visibility = View.VISIBLE
                    videoView.setVideo(feedPreview.src, null)
                }
                else -> {
                    ivGoodCover.visibility = View.VISIBLE
                    videoView.visibility = View.GONE
                    ivGoodCover.post {
                        loadProductImage(ivGoodCover, item)
                    }
                }
            }
        } else {
            ivGoodCover.visibility = View.VISIBLE
            videoView.visibility = View.GONE
            ivGoodCover.post {
                loadProductImageFallback(ivGoodCover, item)
            }
        }
        // The listener ignores the bound item: every card records the same event and opens the
        // same mall tab scheme.
        holder.itemView.setOnClickListener {
            BuryDataManager.getInstance().eventUb(
                "NewHome",
                "ClickFlash"
            )
            SchemeJumpUtil.dealSchemeJump(activity, "cylebex://home/tabs?type=mall")
        }
    }

    companion object {

        /**
         * RESOURCE caches the decoded result on disk, and dontTransform skips Glide's default
         * scaling, so the preview file is shown as loaded.
         */
        private fun loadPreviewImage(view: ImageView, feedPreview: FeedPreview) {
            Glide.with(view)
                .load(feedPreview.src)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .into(view)
        }

        /**
         * Loads the product picture for previews that are neither gif nor mp4, using the same
         * cache and no-transform settings.
         */
        private fun loadProductImage(view: ImageView, item: GoodCpsItemBean) {
            Glide.with(view).load(item.product.pic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .into(view)
        }

        /**
         * Used when there is no preview or no Wi-Fi. The request is the same as in
         * loadProductImage.
         */
        private fun loadProductImageFallback(view: ImageView, item: GoodCpsItemBean) {
            Glide.with(view).load(item.product.pic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .into(view)
        }
    }
}
