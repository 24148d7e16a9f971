/*
 * Binds one mall product into a card: it picks a cover medium, formats the price with size and
 * bold spans, shows an optional struck-through original price and forwards taps to the mall
 * listener. The cover choice happens in onBindViewHolder. On Wi-Fi with a feed preview, a gif
 * preview goes to the image view and an mp4 goes to the video view. Any other preview type falls
 * back to the product picture. Off Wi-Fi, or with no preview, the product picture is used. Image
 * requests go through the companion loaders, and each is posted to the image view so it starts
 * after binding returns.
 */
package com.cylebex.enlighten.itemview.mall

import android.content.Context
import android.graphics.Typeface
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

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.FeedPreview
import com.cylebex.enlighten.bean.Product
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.NetworkUtils
import com.cylebex.enlighten.util.toPaidFloatStr
import com.cylebex.videoplayer.SimpleVideoView

class GoodItemViewBinder(
    private val onMallOperateListener: OnMallOperateListener,
    private val needPadding: Boolean = false
) : BaseItemViewBinder<Product>() {

    override fun getLayoutId(): Int = R.layout.item_layout_good_items

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder =
        super.onCreateViewHolder(context, parent).apply {
            // Padding is applied once per view holder at creation, so every card from this binder
            // gets it whatever item is bound later.
            if (needPadding) {
                itemView.setPadding(ScreenUtils.dp2px(5f), ScreenUtils.dp2px(10f), ScreenUtils.dp2px(5f), 0)
            }
        }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Product) {
        super.onBindViewHolder(holder, item)

        holder.getView<TextView>(R.id.tv_good_des).text = item.name
        val ivGoodCover = holder.getView<ImageView>(R.id.iv_good_cover)
        val videoPlayer = holder.getView<SimpleVideoView>(R.id.video_view_cover)
        // The debug index label is hidden on every bind.
        holder.getView<TextView>(R.id.tv_debug_index).apply {
            this.visibility = View.GONE

        }
        // Each branch below sets both the cover and the video visibility, so a recycled holder
        // never keeps the other medium from its previous item.
        val feedPreview = item.feedPreview
        if (feedPreview != null && NetworkUtils.isActiveNetworkWifi(ivGoodCover.context)) { //wifi下，优先判断feed预览
            //gif优先
            if (TextUtils.equals(feedPreview.type, "gif")){
                ivGoodCover.apply {
                    visibility = View.VISIBLE
                    videoPlayer.visibility = View.GONE
                    post { loadGifCover(this,feedPreview) }
                }
            }
            // mp4其次
            else if (TextUtils.equals(feedPreview.type, "mp4")) {
                // INVISIBLE rather than GONE keeps the cover's space in the layout while the video
                // view is shown.
                ivGoodCover.visibility = View.INVISIBLE
                videoPlayer.apply {
                    visibility = View.VISIBLE
                    setVideo(feedPreview.src, null)
                }
            } else {
                //图片兜底
                ivGoodCover.apply {
                    visibility = View.VISIBLE
                    videoPlayer.visibility = View.GONE
                    post { loadPreviewCover(this,item) }
                }
            }
        } else {
            //默认展示封面大图
            ivGoodCover.apply {
                visibility = View.VISIBLE
                videoPlayer.visibility = View.GONE
                post { loadPicCover(this,item) }
            }
        }
        holder.getView<TextView>(R.id.tv_good_sold).text = "已售 ${item.sale} 件"

        holder.getView<TextView>(R.id.tv_good_price).apply {
            val spannableString = SpannableStringBuilder()
            // With a non-zero original price the text is "¥ " + price + " " + linePriceStr, and
            // every span offset adds 2 for the "¥ " prefix. Example: if toPaidFloatStr gives
            // "12.50", the ¥ is 8dp over [0,1) and bold covers [2,7). The integer part "12" is
            // 14dp over [2,4), ".50" is 10dp over [4,7), and the line-price text from index 8
            // (after the separating space) to the end is 10dp.
            if (item.originalPrice != 0L) { //划线价不为0
                val goodsPrice = item.price.toPaidFloatStr()

                // This is -1 when the price has no decimal point; then the 14dp span covers the
                // whole price and no 10dp fraction span is set.
                val leftEndIndex = goodsPrice.indexOf(".")
                spannableString.append("¥ $goodsPrice ${item.linePriceStr}")

                // ¥ 8号字
                spannableString.setSpan(AbsoluteSizeSpan(8, true),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 加粗
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    2,
                    goodsPrice.length + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // 前半段 14号字
                spannableString.setSpan(AbsoluteSizeSpan(14, true),
                    2,
                    (if (leftEndIndex != -1) leftEndIndex else goodsPrice.length) + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                if (leftEndIndex != -1) {
                    // 后半段 10号字
                    spannableString.setSpan(AbsoluteSizeSpan(10, true),
                        leftEndIndex + 2,
                        goodsPrice.length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // 划线价 10号字
                spannableString.setSpan(AbsoluteSizeSpan(10, true),
                    goodsPrice.length + 2 + 1,
                    spannableString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            } else {
                // Same layout without the trailing line-price text. The fraction and integer spans
                // are set in the other order, which does not matter because their ranges do not
                // overlap.
                val goodsPrice = item.price.toPaidFloatStr()

                val leftEndIndex = goodsPrice.indexOf(".")
                spannableString.append("¥ $goodsPrice")

                // ¥ 8号字
                spannableString.setSpan(AbsoluteSizeSpan(8, true),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    2,
                    goodsPrice.length + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (leftEndIndex != -1) {
                    // 后半段 10号字
                    spannableString.setSpan(AbsoluteSizeSpan(10, true),
                        leftEndIndex + 2,
                        goodsPrice.length + 2,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // 前半段 14号字
                spannableString.setSpan(AbsoluteSizeSpan(14, true),
                    2,
                    (if (leftEndIndex != -1) leftEndIndex else goodsPrice.length) + 2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = spannableString
        }

        // The original price has its own view, 10dp and struck through over its full length. It is
        // hidden when originalPrice is 0, the same test that decides whether the price text
        // carries the line-price suffix.
        holder.getView<TextView>(R.id.tv_underline_price).apply {
            if (item.originalPrice != 0L) {
                this.visibility = View.VISIBLE
                val deletePriceSpannable = SpannableStringBuilder()
                val linePricePrefix = "¥" + item.originalPrice.toPaidFloatStr()
                deletePriceSpannable.append(linePricePrefix)
                deletePriceSpannable.setSpan(AbsoluteSizeSpan(10, true), 0, deletePriceSpannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                deletePriceSpannable.setSpan(
                    StrikethroughSpan(),
                    0,
                    deletePriceSpannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                this.text = deletePriceSpannable
            } else {
                this.visibility = View.GONE
            }

        }

        // A new listener is set on each bind, so the captured item is the one currently shown.
        holder.itemView.setOnClickListener { view ->
                onMallOperateListener.onCategoryItemClick(item)
        }
    }

    private companion object {
        /**
         * Loads the gif preview's src. dontTransform skips any transformation so the image is
         * shown as decoded, and DiskCacheStrategy.RESOURCE keeps only the final resource on disk.
         */
        private fun loadGifCover(ivGoodCover: ImageView, preview: FeedPreview) {
            //GIF
            Glide.with(ivGoodCover).load(preview.src)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .into(ivGoodCover)
        }

        /**
         * Loads the product's pic with the same options as the gif loader. It is the fallback when
         * the preview type is neither gif nor mp4, and it makes the same request as loadPicCover.
         */
        private fun loadPreviewCover(ivGoodCover: ImageView, item: Product) {
            //预览图
            Glide.with(ivGoodCover).load(item.pic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .into(ivGoodCover)
        }

        private fun loadPicCover(ivGoodCover: ImageView, item: Product) {
            //封面
            Glide.with(ivGoodCover).load(item.pic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .into(ivGoodCover)
        }
    }
}
