/*
 * Binds a full-width flash-sale product card from a GoodCpsItemBean: description, styled sale
 * price, struck-through original price, a buy-state badge and a cover. The cover is either a still
 * picture, a GIF or a video. Every bind sets visibility on both sides of each branch, so a
 * recycled holder never keeps the previous item's hidden or shown views. The badge and container
 * click listeners are replaced on each bind and capture that bind's item. Both forward to
 * OnMallOperateListener.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodCpsItemBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.NetworkUtils
import com.cylebex.enlighten.util.toPaidFloatStr
import com.cylebex.videoplayer.SimpleVideoView

class GoodCpsItemViewBinder(private val onMallOperateListener: OnMallOperateListener) : BaseItemViewBinder<GoodCpsItemBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(context, parent)
        val layoutParams = baseViewHolder.itemView.layoutParams
        if(layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        return baseViewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodCpsItemBean) {
        super.onBindViewHolder(holder, item)

        val tvGoodName = holder.getView<TextView>(R.id.tv_good_name)
        val ivGoodCover = holder.getView<ImageView>(R.id.iv_good_cover)
        val videoView = holder.getView<SimpleVideoView>(R.id.videoView)
        val tvRealPrice = holder.getView<TextView>(R.id.tv_real_price)
        val tvDelPrice = holder.getView<TextView>(R.id.tv_del_price)
        val tvGoodDesc = holder.getView<TextView>(R.id.tv_good_desc)
        val ivLimitBuy = holder.getView<ImageView>(R.id.iv_limit_buy)

        // TextUtils.isEmpty treats both null and "" as empty, so either hides the description.
        if (TextUtils.isEmpty(item.description)) {
            tvGoodDesc.visibility = View.GONE
        } else {
            tvGoodDesc.visibility = View.VISIBLE
            tvGoodDesc.text = item.description
        }

        // Example: if the price string is "19.9", the text is "¥ 19.9". Index 0, the currency
        // sign, gets 13dp bold. Index 1, the space, stays unstyled. Indices 2 to the end get 18dp
        // bold. The true flag makes AbsoluteSizeSpan sizes dp, not pixels.
        val ssb = SpannableStringBuilder()
        val promotionPrice = item.promotionPrice.toPaidFloatStr()
        ssb.append("¥ $promotionPrice")
        ssb.setSpan(AbsoluteSizeSpan(13, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(AbsoluteSizeSpan(18, true), 2, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(StyleSpan(Typeface.BOLD), 2, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvRealPrice.text = ssb
        tvGoodName.text = item.product.name

        // originalPrice is a Long, and exactly 0 means no crossed-out price row is shown.
        if (item.product.originalPrice != 0L) {
            tvDelPrice.visibility = View.VISIBLE
            // The text is linePriceStr, a space, then ¥ and the amount. The strike starts at
            // linePriceStr.length + 1, the ¥, so the label stays plain. For a 2-character label,
            // the strike runs from index 3 to the end.
            val delPriceTmp = "${item.linePriceStr} ¥${item.product.originalPrice.toPaidFloatStr()}"
            val spanStr = SpannableString(delPriceTmp)
            spanStr.setSpan(StrikethroughSpan(), item.linePriceStr.length + 1, delPriceTmp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvDelPrice.text = spanStr
            // setTextSize(float) interprets the value as sp.
            tvDelPrice.textSize = 10f
        } else {
            tvDelPrice.visibility = View.GONE
        }


        // && binds tighter than ||, so this branch runs whenever the sale has not started. Once
        // started, it runs only when soldPercent is not 100 and the sale has not ended. Every
        // other case shows the sold-out badge.
        if (item.soldPercent != 100 && !item.isEnd || !item.isStart) {
            if (!item.isStart) {
                if (item.subscribed) {
                    ivLimitBuy.setImageResource(R.drawable.ic_shop_reserved_buy)
                } else {
                    ivLimitBuy.setImageResource(R.drawable.ic_shop_reserve_buy)
                }
            } else {
                if (item.isStart) {
                    ivLimitBuy.setImageResource(R.drawable.ic_shop_limit_buy)
                }
            }

        } else {
            ivLimitBuy.setImageResource(R.drawable.ic_shop_limit_buy_soldout)
        }
        // Not started and unsubscribed triggers a reserve. Started goes to the promotion callback.
        // Not started but already subscribed does nothing.
        ivLimitBuy.setOnClickListener {
            if (!item.isStart && !item.subscribed) {
                onMallOperateListener.onCpsReserveClick(item)
            } else if (item.isStart) {
                onMallOperateListener.onCategoryPromotionClock(item)
            }
        }

        // Animated previews are only shown on Wi-Fi; otherwise fall back to the product picture
        val feedPreview = item.product.feedPreview
        // The Glide loads are posted, so they run on the UI thread after this bind returns.
        // RESOURCE caches the decoded result, and dontTransform skips any scaling transformation.
        if (feedPreview == null || !NetworkUtils.isActiveNetworkWifi(ivGoodCover.context)) {
            ivGoodCover.visibility = View.VISIBLE
            videoView.visibility = View.GONE
            ivGoodCover.post {
                Glide.with(ivGoodCover).load(item.product.pic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontTransform().into(ivGoodCover)
            }
        } else {
            // TextUtils.equals tolerates a null type, which falls through to the plain picture in
            // the last branch.
            if (TextUtils.equals(feedPreview.type, "gif")) {
                ivGoodCover.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                ivGoodCover.post {
                    Glide.with(ivGoodCover).load(feedPreview.src).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontTransform().into(ivGoodCover)
                }
            } else if (TextUtils.equals(feedPreview.type, "mp4")) {
                // INVISIBLE hides the cover but keeps its layout space, unlike GONE.
                ivGoodCover.visibility = View.INVISIBLE
                videoView.visibility = View.VISIBLE
                videoView.setVideo(feedPreview.src, null)
            } else {
                ivGoodCover.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                ivGoodCover.post {
                    Glide.with(ivGoodCover).load(item.product.pic).diskCacheStrategy(DiskCacheStrategy.RESOURCE).dontTransform().into(ivGoodCover)
                }
            }
        }

        // A tap anywhere on the card sends the same promotion callback as the badge does for a
        // started sale.
        holder.getView<ConstraintLayout>(R.id.cl_container).setOnClickListener { onMallOperateListener.onCategoryPromotionClock(item) }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_member_instant_buy
    }
}
