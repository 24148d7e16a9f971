/*
 * Binds a product card in the three-column choice grid. At creation, the card and a square cover
 * image are sized from screen width. Each bind fills the label, name and description. It also
 * builds a styled price and, when present, a struck-through original price. The cover loads on a
 * posted task, and card clicks forward the item to OnMallOperateListener.
 */
package com.cylebex.enlighten.itemview.mall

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
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cylebex.common.utils.ScreenUtils
import com.cylebex.enlighten.R
import com.cylebex.enlighten.bean.GoodChoiceItemBean
import com.cylebex.enlighten.fragment.mall.OnMallOperateListener
import com.cylebex.enlighten.itemview.BaseItemViewBinder
import com.cylebex.enlighten.util.toPaidFloatStr
import kotlin.math.roundToInt

class GoodChoiceItemViewBinder(private val onMallOperateListener: OnMallOperateListener) : BaseItemViewBinder<GoodChoiceItemBean>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BaseViewHolder {
        val holder = super.onCreateViewHolder(context, parent)
        // Uses the same formula as GoodChoiceBannerItemViewBinder, so product and banner cells in
        // one grid get the same width.
        val width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(50F)) / 3f
        (holder.getView<CardView>(R.id.card_fav).layoutParams.width) = width.roundToInt()
        (holder.getView<CardView>(R.id.card_fav).layoutParams.height) = (width + ScreenUtils.dp2px(70F)).roundToInt()

        // The cover is a square of the card's width; the extra 70dp of card height holds the text
        // below it.
        holder.getView<ImageView>(R.id.iv_good_cover).layoutParams.width = width.roundToInt()
        holder.getView<ImageView>(R.id.iv_good_cover).layoutParams.height = width.roundToInt()
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: GoodChoiceItemBean) {
        super.onBindViewHolder(holder, item)
        val tvGoodBgLabel = holder.getView<TextView>(R.id.tv_good_label)
        tvGoodBgLabel.text = item.picTab
        // An empty label is removed with GONE. An empty description uses INVISIBLE instead, so it
        // still takes its space in the card.
        tvGoodBgLabel.visibility = if (TextUtils.isEmpty(item.picTab)) View.GONE else View.VISIBLE
        holder.getView<TextView>(R.id.tv_good_name).text = item.productName
        val tvGoodDesc = holder.getView<TextView>(R.id.tv_good_desc)
        tvGoodDesc.text = item.productTab
        tvGoodDesc.visibility = if (TextUtils.isEmpty(item.productTab)) View.INVISIBLE else View.VISIBLE

        holder.getView<TextView>(R.id.tv_real_price).text = SpannableStringBuilder().apply {
            // The text is the yen sign, a space, then the formatted price. Index 0 is the sign,
            // index 1 the space, and the number starts at index 2. For "¥ 9.90", the sign is 13dp
            // bold and "9.90" is 18dp bold. The space is left unstyled.
            var price = "\u00A5 " + item.productPrice.toPaidFloatStr()
            append(price)
            setSpan(AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(18, true), 2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val tvDelPrice = holder.getView<TextView>(R.id.tv_del_price)
        // An original price of 0 means none, so the struck-through price is hidden.
        if (item.productOriginalPrice != 0L) {
            tvDelPrice.visibility = View.VISIBLE
            // Unlike the real price, this string has no space after the sign. The strikethrough
            // covers the whole string.
            val originPrice = "\u00A5${item.productOriginalPrice.toPaidFloatStr()}"
            tvDelPrice.text = SpannableString(originPrice).apply { setSpan(StrikethroughSpan(), 0, originPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
            tvDelPrice.textSize = 10F
        } else {
            tvDelPrice.visibility = View.GONE
        }

        val ivGoodCover = holder.getView<ImageView>(R.id.iv_good_cover)
        // The load is queued on the view's message queue, so it runs after this bind returns
        // rather than inside it.
        ivGoodCover.post {
            loadCoverImage(ivGoodCover, item)
        }
        holder.getView<CardView>(R.id.card_fav).setOnClickListener { onChoiceItemClick(item, it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_layout_good_cylebex_choice
    }

    private fun onChoiceItemClick(item: GoodChoiceItemBean, v: View?) {
        onMallOperateListener.onCylebexChoiceItemClick(item)
    }

    private fun loadCoverImage(view: ImageView, item: GoodChoiceItemBean) {
        // RESOURCE caches only the decoded result on disk. dontTransform skips Glide's
        // transformations, including those derived from the ImageView's scale type.
        Glide.with(view)
                .load(item.productPic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontTransform()
                .into(view)
    }
}
